package com.nornezo.lorvetix.layer.data.core;

import org.greenrobot.eventbus.EventBus;

import app.data.entity.Document2;
import app.data.entity.Image2;
import events.DocUpdatedEvent;
import events.ImageRemovedEvent;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Deletes pages of a scan; the pages left are chained anew and the scan's count and thumbnail follow. */
public final class PageDeleteTask implements ObservableOnSubscribe<Document2> {
    public final DocumentRepository dataSource;
    public final int documentId;
    public final List<Image2> pages;

    public PageDeleteTask(DocumentRepository dataSource, int documentId, List<Image2> pages) {
        this.dataSource = dataSource;
        this.documentId = documentId;
        this.pages = pages;
    }

    @Override
    public final void subscribe(ObservableEmitter<Document2> emitter) throws Throwable {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Image2 page : pages) {
            ids.add(page.id);
        }
        ArrayList<Image2> left = new ArrayList<>();
        for (Image2 page : dataSource.getPages(documentId)) {
            if (ids.contains(page.id)) {
                dataSource.database.imageDao.delete(page);
                new File(page.path).delete();
            } else {
                left.add(page);
            }
        }
        ArrayList<Image2> updated = new ArrayList<>();
        for (int i = 0; i < left.size(); i++) {
            Image2 page = left.get(i);
            int prev = i == 0 ? -1 : left.get(i - 1).id;
            int next = i == left.size() - 1 ? -1 : left.get(i + 1).id;
            if (page.prev != prev || page.next != next) {
                page.prev = prev;
                page.next = next;
                dataSource.database.imageDao.update(page);
                updated.add(page);
            }
        }
        Document2 doc = dataSource.database.documentDao.get(documentId);
        doc.count = left.size();
        doc.thumbnail = left.isEmpty() ? "" : left.get(0).path;
        dataSource.database.documentDao.update(doc);
        EventBus.getDefault().post(new ImageRemovedEvent(documentId, ids, updated));
        EventBus.getDefault().post(new DocUpdatedEvent(doc));
        emitter.onNext(doc);
        emitter.onComplete();
    }
}
