/*
 * Emits the folder that FileRepository.getFolder returns for id and completes. RxJava 3 does not
 * accept null items, so a null folder arrives as a NullPointerException error.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.MyFile;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class LoadFolderTask implements ObservableOnSubscribe<MyFile> {
    public final FileRepository dataSource;
    public final int id;

    public LoadFolderTask(FileRepository dataSource, int id) {
        this.dataSource = dataSource;
        this.id = id;
    }

    @Override
    public final void subscribe(ObservableEmitter<MyFile> emitter) throws Throwable {
        emitter.onNext(dataSource.getFolder(id));
        emitter.onComplete();
    }
}
