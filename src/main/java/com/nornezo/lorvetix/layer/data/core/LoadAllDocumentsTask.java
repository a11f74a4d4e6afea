/*
 * Loads all Signature rows with signatureDao.getAll, emits that same list in a single onNext and
 * then completes. The list goes out as the DAO returned it, with no copy made here.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Signature;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Iterator;
import java.util.List;

public final class LoadAllDocumentsTask implements ObservableOnSubscribe<List<Signature>> {
    public final DataRepository owner;
    public LoadAllDocumentsTask(DataRepository owner) {
        this.owner = owner;
    }
    @Override
    public final void subscribe(ObservableEmitter<List<Signature>> emitter) throws Throwable{
        // If getAll throws, Observable.create routes the exception to onError.
        List<Signature> documents = owner.dao.signatureDao.getAll();

        // every entry is cast to Signature; nothing else is done with it
        Iterator iterator = documents.iterator();
        while (iterator.hasNext()) {
            Signature sig = (Signature)iterator.next();
        }
        emitter.onNext(documents);
        emitter.onComplete();
    }
}
