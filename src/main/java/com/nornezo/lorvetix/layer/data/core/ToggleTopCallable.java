package com.nornezo.lorvetix.layer.data.core;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Callable;

import app.data.entity.Document2;
import events.DocUpdatedEvent;

/** Pins a scan to the top of the list (top index: the time it was pinned) or unpins it. */
public final class ToggleTopCallable implements Callable<Document2> {
    public final DocumentRepository repository;
    public final int documentId;
    public final boolean top;

    public ToggleTopCallable(DocumentRepository repository, int documentId, boolean top) {
        this.repository = repository;
        this.documentId = documentId;
        this.top = top;
    }

    @Override
    public Document2 call() {
        Document2 doc = repository.database.documentDao.get(documentId);
        doc.topIndex = top ? System.currentTimeMillis() : 0L;
        repository.database.documentDao.update(doc);
        EventBus.getDefault().post(new DocUpdatedEvent(doc));
        return doc;
    }
}
