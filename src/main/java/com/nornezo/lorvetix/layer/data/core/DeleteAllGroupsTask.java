/*
 * Deletes every Document2 together with all its Image2 pages, row by row, and removes the files
 * they point to through FieldCipher. It then posts one DocRemovedEvent listing the removed
 * document ids and emits true. Each document's pages are removed before the document itself.
 */
package com.nornezo.lorvetix.layer.data.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.data.entity.Document2;
import app.data.entity.Image2;
import events.DocRemovedEvent;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import storage.FieldCipher;

public final class DeleteAllGroupsTask implements ObservableOnSubscribe<Boolean> {
    public final DocumentRepository dataSource;

    public DeleteAllGroupsTask(DocumentRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {

        DocumentRepository x = dataSource;

        List<Document2> documents = x.database.documentDao.getAll();

        ArrayList<Integer> ids = new ArrayList<>();

        // If a delete throws partway through, the documents already handled stay deleted and no
        // event is posted.
        for (Document2 doc : documents) {
            ids.add(doc.id);

            List<Image2> pages = x.database.imageDao.getByDocument(doc.id);

            for (Image2 page : pages) {
                x.database.imageDao.delete(page);
                FieldCipher.delete(page.path);
            }

            x.database.documentDao.delete(doc);
            FieldCipher.delete(doc.thumbnail);
        }

        // With no documents the event is still posted, carrying an empty id list; the second list
        // is always empty here.
        EventBus.getDefault().post(new DocRemovedEvent(ids, new ArrayList<>()));

        emitter.onNext(true);
        emitter.onComplete();
    }
}
