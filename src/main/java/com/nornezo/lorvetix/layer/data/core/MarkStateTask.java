/*
 * Flips the top mark of one MyFile, writes the row back through fileDao and emits true. The object
 * passed in is changed in place, so the caller's copy shows the new indices.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.MyFile;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class MarkStateTask implements ObservableOnSubscribe<Boolean> {
    public final FileRepository dataSource;
    public final MyFile folder;

    public MarkStateTask(FileRepository dataSource, MyFile folder) {
        this.dataSource = dataSource;
        this.folder = folder;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        MyFile x = folder;
        // toggles the top mark; a cleared mark gets a fresh sort position
        if (x.hasTopIndex()) {
            // Unmarking at time T gives topIndex 0 and sortIndex T; marking sets topIndex to T and
            // leaves sortIndex unchanged.
            x.topIndex = 0L;
            x.sortIndex = System.currentTimeMillis();
        } else {
            x.topIndex = System.currentTimeMillis();
        }
        this.dataSource.database.fileDao.update(x);

        emitter.onNext(true);
        emitter.onComplete();
    }

}
