/*
 * Writes a list of page records back to the image table one at a time as an RxJava source, then
 * emits a single TRUE once every page is done. For each page the delete callback runs first, then
 * the row is updated, then an ImageUpdatedEvent is posted, so the event for a page always follows
 * its write.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Image2;
import org.greenrobot.eventbus.EventBus;
import events.ImageUpdatedEvent;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public final class BatchDeleter implements ObservableOnSubscribe<Boolean> {
    public final DocumentRepository repository;
    public final List pages;
    public final DocumentRepository.Callback listener;

    public BatchDeleter(DocumentRepository documentRepository, List list, DocumentRepository.Callback deleteListener) {
        this.repository = documentRepository;
        this.pages = list;
        this.listener = deleteListener;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        for (Image2 page : (List<Image2>) this.pages) {
            // The callback gets the same object that is written on the next line, so any change it
            // makes to the page is part of the stored row.
            this.listener.onDelete(page);
            this.repository.database.imageDao.update(page);
            EventBus.getDefault().post(new ImageUpdatedEvent(page));
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
