/*
 * Function that turns a list of files into a task that inserts them as pages into the first batch
 * of the list, then maps the result through BatchResultMapper, which reads the same batch list.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Document2;
import function.ThrowingFunction;
import app.rx.operators.AsyncTask2;
import operators.MapOperator;

import java.util.ArrayList;
import java.util.List;

public final class BatchTaskChain implements ThrowingFunction {
    public final DocumentRepository repository;
    public final ArrayList batches;

    public BatchTaskChain(DocumentRepository documentRepository, ArrayList list) {
        this.repository = documentRepository;
        this.batches = list;
    }

    @Override
    public Object apply(Object obj) throws Throwable {
        List files = (List) obj;
        // batches must be non-empty for get(0). The insert uses DocumentRepository.getInstance(),
        // not this.repository.
        return new MapOperator<>(new AsyncTask2<>(new InsertPagesTask(DocumentRepository.getInstance(), ((Document2) this.batches.get(0)).id, files)), new BatchResultMapper(this));
    }
}
