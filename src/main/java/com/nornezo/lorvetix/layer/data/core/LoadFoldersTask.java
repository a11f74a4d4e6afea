/*
 * Emits the list that listFolders returns for folderId, once per subscription, and then completes.
 * Nothing here picks a thread, so the query runs on whichever scheduler subscribes.
 */
package com.nornezo.lorvetix.layer.data.core;

import java.util.List;

import app.data.entity.MyFile;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class LoadFoldersTask implements ObservableOnSubscribe<List<MyFile>> {
    public final FileRepository dataSource;
    public final int folderId;

    public LoadFoldersTask(FileRepository dataSource, int folderId) {
        this.dataSource = dataSource;
        this.folderId = folderId;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<MyFile>> emitter) throws Throwable {
        emitter.onNext(dataSource.listFolders(folderId));
        emitter.onComplete();
    }
}
