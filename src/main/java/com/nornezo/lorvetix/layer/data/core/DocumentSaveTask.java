/*
 * Runs a caller-supplied BatchUpdater on each batch in turn, then saves that batch and builds a
 * BatchChangedEvent for it. The work is done per item, so an exception on one batch leaves the
 * earlier batches already saved and notified.
 */
package com.nornezo.lorvetix.layer.data.core;

import entity.BatchEntity;
import event.BatchChangedEvent;

import java.util.ArrayList;
import java.util.Iterator;

public final class DocumentSaveTask implements er.d_2<Boolean> {
    public final ArrayList documents;
    public final DocumentRepository.BatchUpdater callback;
    public final DocumentRepository owner;
    public DocumentSaveTask(DocumentRepository owner, ArrayList documents, DocumentRepository.BatchUpdater callback) {
        this.owner = owner;
        this.documents = documents;
        this.callback = callback;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        Iterator<BatchEntity> iterator = documents.iterator();
        while (iterator.hasNext()) {
            BatchEntity document = iterator.next();
            // The updater changes the batch before save, so its changes are what get stored.
            callback.update(document);
            owner.database.documentDao.save(document);
            fy.c_2.b().f(new BatchChangedEvent(document));
        }
        emitter.h(Boolean.TRUE);
        emitter.f();
    }
}
