/*
 * Saves one batch through the owner's document DAO, then builds a BatchChangedEvent for it and
 * passes it to fy.c_2.b().f. The save comes first, so if it throws, b exits before the event is
 * built or the emitter is called.
 */
package com.nornezo.lorvetix.layer.data.core;

import entity.BatchEntity;
import event.BatchChangedEvent;

public final class DocumentActivateTask implements er.d_2<Boolean> {
    public final BatchEntity document;
    public final DocumentRepository owner;
    public DocumentActivateTask(DocumentRepository owner, BatchEntity document) {
        this.owner = owner;
        this.document = document;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        owner.database.documentDao.save(document);
        fy.c_2.b().f(new BatchChangedEvent(document));
        emitter.h(Boolean.TRUE);
        emitter.f();
    }
}
