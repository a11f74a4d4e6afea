/*
 * Second step of BatchTaskChain: from the pair it receives, it hands every batch but the first to
 * the repository's reorder with false, waits for that to finish, and returns the pair's first
 * value as a Document2.
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import app.data.entity.Document2;
import function.ThrowingFunction;

import java.util.ArrayList;
import java.util.List;

public final class BatchResultMapper implements ThrowingFunction {
    public final BatchTaskChain chain;

    public BatchResultMapper(BatchTaskChain batchTaskChain) {
        this.chain = batchTaskChain;
    }

    @Override
    public Object apply(Object obj) throws Throwable {
        Pair pair = (Pair) obj;
        List<Document2> batches = new ArrayList<>();
        for (int i = 1; i < this.chain.batches.size(); i++) {
            batches.add((Document2) this.chain.batches.get(i));
        }
        // get() blocks until reorder completes, so the value is only returned after that work is
        // done, and a failure there is thrown out of apply.
        this.chain.repository.reorder(batches, false).toFuture().get();
        return (Document2) pair.first;
    }
}
