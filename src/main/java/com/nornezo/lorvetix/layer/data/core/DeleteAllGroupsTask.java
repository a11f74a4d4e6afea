package com.nornezo.lorvetix.layer.data.core;

import java.util.ArrayList;

import bus.EventBus;
import app.data.entity.Document2;
import app.data.entity.Image2;
import events.DocRemovedEvent;
import reactive.OnSubscribe;
import source.CreateSource.Emitter;
import storage.FieldCipher;

public final class DeleteAllGroupsTask implements OnSubscribe<Boolean> {
    public final DocumentRepository dataSource;

    public DeleteAllGroupsTask(DocumentRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void subscribe(Emitter<Boolean> emitter) throws Throwable {

        DocumentRepository x = dataSource;

        ArrayList<Document2> documents = x.database.documentDao.getAll();

        ArrayList<Integer> ids = new ArrayList<>();

        for (Document2 doc : documents) {
            ids.add(doc.id);

            ArrayList<Image2> pages = x.database.imageDao.getByDocument(doc.id);

            for (Image2 page : pages) {
                x.database.imageDao.delete(page);
                FieldCipher.delete(page.path);
            }

            x.database.documentDao.delete(doc);
            FieldCipher.delete(doc.thumbnail);
        }

        EventBus.getDefault().post(new DocRemovedEvent(new ArrayList<>(), ids));

        emitter.onNext(true);
        emitter.onComplete();
    }
}
