/*
 * Stores a new sortIndex for every folder based on its position in the list, writes every folder
 * back without checking for changes, and emits true at the end.
 */
package com.nornezo.lorvetix.layer.data.core;

import java.util.ArrayList;
import java.util.List;

import app.data.entity.MyFile;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ReorderFoldersTask implements ObservableOnSubscribe<Boolean> {
    public final FileRepository dataSource;
    public final List<MyFile> folders;

    public ReorderFoldersTask(FileRepository dataSource, ArrayList<MyFile> folders) {
        this.dataSource = dataSource;
        this.folders = folders;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        for (int i = 0; i < this.folders.size(); i++) {
            MyFile x = folders.get(i);
            // Top-marked folders get 0. The others get size minus position: three unmarked folders
            // get 3, 2 and 1, so earlier entries hold larger values.
            if (x.hasTopIndex()) {
                x.sortIndex = 0L;
            } else {
                x.sortIndex = folders.size() - i;
            }
            dataSource.database.fileDao.update(x);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

}
