package com.nornezo.lorvetix.layer.data.core;

import java.util.List;

public final class DocumentListMapper implements hr.c_2 {
    public final DataRepository owner;
    public DocumentListMapper(DataRepository owner) {
        this.owner = owner;
    }
    @Override
    public final Object apply(Object signatures) throws Throwable {
        List list = (List) signatures;
        DocumentDeleteAllTask task = new DocumentDeleteAllTask(owner, list);
        return new mr.d_2<>(task).h(tr.a_2.b);
    }
}
