package com.nornezo.lorvetix.layer.data.core;

import org.greenrobot.eventbus.EventBus;

import app.data.entity.Document2;
import app.data.entity.Image2;
import events.DocRemovedEvent;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** Deletes a scan with its pages and their image files. */
public final class DocumentDeleteTask implements ObservableOnSubscribe<Boolean> {
    public final DocumentRepository dataSource;
    public final int documentId;

    public DocumentDeleteTask(DocumentRepository dataSource, int documentId) {
        this.dataSource = dataSource;
        this.documentId = documentId;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        Document2 doc = dataSource.database.documentDao.get(documentId);
        if (doc != null) {
            for (Image2 page : dataSource.database.imageDao.getByDocument(documentId)) {
                dataSource.database.imageDao.delete(page);
                new File(page.path).delete();
            }
            dataSource.database.documentDao.delete(doc);
            EventBus.getDefault().post(new DocRemovedEvent(Collections.singletonList(documentId), new ArrayList<>()));
        }
        emitter.onNext(doc != null);
        emitter.onComplete();
    }
}
