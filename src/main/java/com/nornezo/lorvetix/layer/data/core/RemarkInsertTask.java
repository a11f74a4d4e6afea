package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Remark;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/** Deletes one remark of a page (the remark list's delete button) and tells whether it is gone. */
public final class RemarkInsertTask implements ObservableOnSubscribe<Boolean> {
    public final DocumentRepository dataSource;
    public final Remark remark;

    public RemarkInsertTask(DocumentRepository dataSource, Remark remark) {
        this.dataSource = dataSource;
        this.remark = remark;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        emitter.onNext(dataSource.database.remarkDao.delete(remark) > 0);
        emitter.onComplete();
    }
}
