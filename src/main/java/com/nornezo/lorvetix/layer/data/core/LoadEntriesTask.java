package com.nornezo.lorvetix.layer.data.core;

import java.util.List;

import app.data.entity.Remark;
import reactive.OnSubscribe;
import source.CreateSource.Emitter;

public final class LoadEntriesTask implements OnSubscribe<List<Remark>> {
    public final DocumentRepository dataSource;
    public final int folderId;

    public LoadEntriesTask(DocumentRepository dataSource, int folderId) {
        this.dataSource = dataSource;
        this.folderId = folderId;
    }

    @Override
    public final void subscribe(Emitter<List<Remark>> emitter) throws Throwable {
        emitter.onNext(dataSource.database.remarkDao.getByParent(folderId));
        emitter.onComplete();
    }
}
