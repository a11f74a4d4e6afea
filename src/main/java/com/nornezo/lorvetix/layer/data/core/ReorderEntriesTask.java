/*
 * Rewrites the prev and next links of a document's pages so they follow the order of the given
 * list. It then sets the document's thumbnail to the first page's path and its count to the list
 * size, and posts a DocUpdatedEvent. Only the first entry's docId is used, so all entries are
 * taken as pages of one document.
 */
package com.nornezo.lorvetix.layer.data.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.data.entity.Document2;
import app.data.entity.Image2;
import events.DocUpdatedEvent;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ReorderEntriesTask implements ObservableOnSubscribe<Boolean> {
    public final DocumentRepository dataSource;
    public final List<Image2> entries;

    public ReorderEntriesTask(DocumentRepository dataSource, ArrayList<Image2> entries) {
        this.dataSource = dataSource;
        this.entries = entries;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {

        DocumentRepository dataSource = this.dataSource;
        List<Image2> entries = this.entries;

        // links every page to its neighbours, -1 marks the ends
        for (int i = 0; i < entries.size(); i++) {
            int prevId = i == 0 ? -1 : entries.get(i - 1).id;
            int nextId = i == entries.size() - 1 ? -1 : entries.get(i + 1).id;
            Image2 x = entries.get(i);
            // For ids 7, 3 and 9, the middle page gets prev 7 and next 9. Rows whose links already
            // match are not written.
            if (x.prev != prevId || x.next != nextId) {
                x.prev = prevId;
                x.next = nextId;
                dataSource.database.imageDao.update(x);
            }
        }

        // An empty list fails here with an IndexOutOfBoundsException, after no page rows were
        // written and before the document is touched.
        Document2 doc = dataSource.database.documentDao.get(entries.get(0).docId);
        doc.thumbnail = entries.get(0).path;
        doc.count = entries.size();
        dataSource.database.documentDao.update(doc);

        EventBus.getDefault().post(new DocUpdatedEvent(doc));

        emitter.onNext(true);
        emitter.onComplete();
    }

}
