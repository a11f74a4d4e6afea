package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Signature;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/** Writes a changed signature (its title) back to the database. */
public final class SignatureUpdate implements ObservableOnSubscribe<Boolean> {
    public final DataRepository repository;
    public final Signature signature;

    public SignatureUpdate(DataRepository repository, Signature signature) {
        this.repository = repository;
        this.signature = signature;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        emitter.onNext(repository.dao.signatureDao.update(signature) > 0);
        emitter.onComplete();
    }
}
