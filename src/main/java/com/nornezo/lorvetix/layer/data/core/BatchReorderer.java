/*
 * Takes a set of batches out of the doubly linked order kept in each batch's prev and next ids,
 * relinks the rest, and can also clear the removed batches' cached files. It first rebuilds the
 * current order by walking from the head. It then drops the excluded batches, rewrites neighbour
 * ids and saves only the rows that changed. Finally it processes the excluded batches, posts a
 * DocRemovedEvent with the changed rows and removed ids, and emits both lists as a pair.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import app.data.entity.Document2;
import app.data.entity.Image2;
import eventbus.EventBus;
import events.DocRemovedEvent;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class BatchReorderer implements OnSubscribe<Pair<List<Document2>, List<Document2>>> {
    public final DocumentRepository repository;
    public final ArrayList excluded;
    public final boolean deleteFiles;

    public BatchReorderer(DocumentRepository documentRepository, ArrayList list, boolean z) {
        this.repository = documentRepository;
        this.excluded = list;
        this.deleteFiles = z;
    }

    @Override
    public void call(AsyncTask2.Emitter<Pair<List<Document2>, List<Document2>>> emitter) throws Throwable {
        List<Document2> all = this.repository.database.fileDao.getAll();
        List<Document2> batches = new ArrayList<>();
        // -1 stands for no neighbour, so the first pass finds the batch that has no predecessor.
        int currentId = -1;
        // There are at most all.size() passes, and each appends at most one batch; a pass with no
        // matching predecessor appends nothing.
        for (int i = 0; i < all.size(); i++) {
            if (batches.size() != 0) {
                currentId = ((Document2) androidx.camera.core.impl.l0_2.b(1, batches)).id;
            }
            // append the batch whose predecessor is the last one found
            for (Document2 next : all) {
                if (next.prev == currentId) {
                    batches.add(next);
                    break;
                }
            }
        }
        // removeAll matches by equals, so only entries of excluded that equal a loaded batch are
        // dropped.
        batches.removeAll(this.excluded);
        List<Document2> update = new ArrayList<>();
        // Example: with order 1,2,3 and batch 2 excluded, batch 1 gets next 3 and batch 3 gets
        // prev 1, and both are written. A batch whose ids already match is skipped.
        for (int i2 = 0; i2 < batches.size(); i2++) {
            int prevId = i2 == 0 ? -1 : batches.get(i2 - 1).id;
            int nextId = i2 == batches.size() - 1 ? -1 : batches.get(i2 + 1).id;
            Document2 batch = batches.get(i2);
            if (batch.prev != prevId || batch.next != nextId) {
                batch.prev = prevId;
                batch.next = nextId;
                this.repository.database.fileDao.update(batch);
                update.add(batch);
            }
        }
        ArrayList<Integer> ids = new ArrayList<>();
        for (Document2 batch2 : (List<Document2>) this.excluded) {
            ids.add(batch2.id);
            // The excluded batches keep their own prev and next values and are saved either way.
            // Their page paths and thumbnail are removed from the cipher cache only when
            // deleteFiles is set.
            if (this.deleteFiles) {
                List<Image2> pages = this.repository.database.imageDao.findByBatch(batch2.id);
                for (Image2 page : pages) {
                    this.repository.database.imageDao.update(page);
                    this.repository.cipher.deleteCache(page.path);
                }
                this.repository.cipher.deleteCache(batch2.thumbnail);
            }
            this.repository.database.fileDao.save(batch2);
        }
        EventBus.getDefault().post(new DocRemovedEvent(update, ids));
        emitter.onNext(new Pair<>(this.excluded, update));
        emitter.onComplete();
    }
}
