/*
 * Emits, once per subscription, the remarks that remarkDao.getByParent returns for folderId, then
 * completes. RxJava 3 rejects a null item, so a null list would reach the subscriber as an error.
 */
package com.nornezo.lorvetix.layer.data.core;

import java.util.List;

import app.data.entity.Remark;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class LoadEntriesTask implements ObservableOnSubscribe<List<Remark>> {
    public final DocumentRepository dataSource;
    public final int folderId;

    public LoadEntriesTask(DocumentRepository dataSource, int folderId) {
        this.dataSource = dataSource;
        this.folderId = folderId;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<Remark>> emitter) throws Throwable {
        emitter.onNext(dataSource.database.remarkDao.getByParent(folderId));
        emitter.onComplete();
    }
}
