package com.nornezo.lorvetix.layer.data.core;

import entity.BatchEntity;

import java.util.ArrayList;
import java.util.List;

public final class DocumentOrderUpdateTask implements er.d_2<Boolean> {
    public final List documents;
    public final DocumentRepository owner;

    public DocumentOrderUpdateTask(DocumentRepository owner, ArrayList documents) {
        this.owner = owner;
        this.documents = documents;
    }

    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable {
        for (int i = 0; i < documents.size(); i++) {
            BatchEntity document = (BatchEntity) documents.get(i);

            int prev;
            if (i == 0) {
                prev = -1;
            } else {
                prev = ((BatchEntity) documents.get(i - 1)).id;
            }
            int next;
            if (i == documents.size() - 1) {
                next = -1;
            } else {
                next = ((BatchEntity) documents.get(i + 1)).id;
            }
            if (document.prev != prev || document.next != next) {
                document.prev = prev;
                document.next = next;
                owner.database.documentDao.save(document);
            }
        }
        emitter.h(Boolean.TRUE);
        emitter.f();
    }
}
