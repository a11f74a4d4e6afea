package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Signature;

import java.util.Iterator;
import java.util.List;

public final class LoadAllDocumentsTask implements er.d_2<List<Signature>> {
    public final DataRepository owner;
    public LoadAllDocumentsTask(DataRepository owner) {
        this.owner = owner;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        List<Signature> documents = owner.dao.signatureDao.getAll();

        // every entry is cast to Signature; nothing else is done with it
        Iterator iterator = documents.iterator();
        while (iterator.hasNext()) {
            Signature sig = (Signature)iterator.next();
        }
        emitter.h(documents);
        emitter.f();
    }
}
