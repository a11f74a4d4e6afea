package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Image2;
import eventbus.EventBus;
import events.ImageUpdatedEvent;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;

import java.util.List;

public final class BatchDeleter implements OnSubscribe<Boolean> {
    public final DocumentRepository repository;
    public final List pages;
    public final DocumentRepository.DeleteListener listener;

    public BatchDeleter(DocumentRepository documentRepository, List list, DocumentRepository.DeleteListener deleteListener) {
        this.repository = documentRepository;
        this.pages = list;
        this.listener = deleteListener;
    }

    @Override
    public void call(AsyncTask2.Emitter<Boolean> emitter) throws Throwable {
        for (Image2 page : (List<Image2>) this.pages) {
            this.listener.onDelete(page);
            this.repository.database.imageDao.delete(page);
            EventBus.getDefault().post(new ImageUpdatedEvent(page));
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
