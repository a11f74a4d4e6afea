/*
 * Gathers the page records of several batches into one list, reading them from the image table
 * batch by batch, and emits that list once.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Document2;
import app.data.entity.Image2;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class BatchFileCollector implements OnSubscribe<List<Image2>> {
    public final DocumentRepository repository;
    public final ArrayList batches;

    public BatchFileCollector(DocumentRepository documentRepository, ArrayList list) {
        this.repository = documentRepository;
        this.batches = list;
    }

    @Override
    public void call(AsyncTask2.Emitter<List<Image2>> emitter) throws Throwable {
        List<Image2> images = new ArrayList<>();
        // The loop starts at index 1, so the first batch contributes no pages, and a list of zero
        // or one batch yields an empty list; for example, batches [A, B, C] give B's pages
        // followed by C's.
        for (int i = 1; i < this.batches.size(); i++) {
            List<Image2> batchPages = this.repository.database.imageDao.findByBatch(((Document2) this.batches.get(i)).id);
            images.addAll(batchPages);
        }
        emitter.onNext(images);
        emitter.onComplete();
    }
}
