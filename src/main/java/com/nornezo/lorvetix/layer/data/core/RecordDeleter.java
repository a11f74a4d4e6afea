/*
 * Deletes one signature row through the shared DataRepository's DAO and emits TRUE once the delete
 * returns; an exception from the delete propagates before anything is emitted.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Signature;
import app.rx.operators.AsyncTask2;
import reactive.OnSubscribe;

public final class RecordDeleter implements OnSubscribe<Boolean> {
    public final DataRepository repository;
    public final Signature signature;

    public RecordDeleter(DataRepository dataRepository, Signature signature) {
        this.repository = dataRepository;
        this.signature = signature;
    }

    @Override
    public void call(AsyncTask2.Emitter<Boolean> emitter) throws Throwable {
        this.repository.dao.signatureDao.delete(this.signature);
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
