package com.nornezo.lorvetix.layer.data.core;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

/** Moves the chosen items of my files (by id) into a folder. */
public final class ItemLoadTask implements ObservableOnSubscribe<Boolean> {
    public final FileRepository dataSource;
    public final ArrayList<Integer> ids;
    public final int folderId;

    public ItemLoadTask(FileRepository dataSource, ArrayList<Integer> ids, int folderId) {
        this.dataSource = dataSource;
        this.ids = ids;
        this.folderId = folderId;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        dataSource.move(ids, folderId);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
