package com.nornezo.lorvetix.layer.data.core;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus;
import app.data.entity.Document2;
import app.data.entity.Image2;
import events.DocUpdatedEvent;
import reactive.OnSubscribe;
import source.CreateSource.Emitter;

public final class ReorderEntriesTask implements OnSubscribe<Boolean> {
    public final DocumentRepository dataSource;
    public final List<Image2> entries;

    public ReorderEntriesTask(DocumentRepository dataSource, ArrayList<Image2> entries) {
        this.dataSource = dataSource;
        this.entries = entries;
    }

    @Override
    public final void subscribe(Emitter<Boolean> emitter) throws Throwable {

        DocumentRepository dataSource = this.dataSource;
        List<Image2> entries = this.entries;

        // links every page to its neighbours, -1 marks the ends
        for (int i = 0; i < entries.size(); i++) {
            int prevId = i == 0 ? -1 : entries.get(i - 1).id;
            int nextId = i == entries.size() - 1 ? -1 : entries.get(i + 1).id;
            Image2 x = entries.get(i);
            if (x.prevId != prevId || x.nextId != nextId) {
                x.prevId = prevId;
                x.nextId = nextId;
                dataSource.database.imageDao.update(x);
            }
        }

        Document2 doc = dataSource.database.documentDao.get(entries.get(0).documentId);
        doc.setThumbnail(entries.get(0).path);
        doc.pageCount = entries.size();
        dataSource.database.documentDao.update(doc);

        EventBus.getDefault().post(new DocUpdatedEvent(doc));

        emitter.onNext(true);
        emitter.onComplete();
    }

}
