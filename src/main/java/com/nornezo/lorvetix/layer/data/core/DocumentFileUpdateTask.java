/*
 * Sets a batch's thumbnail to the path of the first page in its page list, saves the batch and
 * builds a BatchChangedEvent for it. The batch and its pages arrive as a Pair from
 * owner.loadBatchPages(index) through i().get().
 */
package com.nornezo.lorvetix.layer.data.core;

import android.util.Pair;

import entity.BatchEntity;
import entity.PageEntity;
import event.BatchChangedEvent;

import java.util.List;

public final class DocumentFileUpdateTask implements er.d_2<Boolean> {
    public final int index;
    public final DocumentRepository owner;
    public DocumentFileUpdateTask(DocumentRepository owner, int index) {
        this.owner = owner;
        this.index = index;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        Pair<BatchEntity, List<PageEntity>> result;
        result = (Pair) owner.loadBatchPages(index).i().get();
        // With an empty page list nothing is saved and no event is built, but
        // emitter.h(Boolean.TRUE) still runs.
        if(result.second.size() != 0) {
            result.first.setThumbnail(result.second.get(0).path);
            owner.database.documentDao.save(result.first);
            fy.c_2.b().f(new BatchChangedEvent(result.first));

        }
        emitter.h(Boolean.TRUE);
        emitter.f();
    }
}
