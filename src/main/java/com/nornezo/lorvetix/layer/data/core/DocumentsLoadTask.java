/*
 * Reads all Signature rows through the owner's signatureDao.getAll and passes that list unchanged
 * to emitter.h, then calls f; no filtering or ordering is applied here.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Signature;

import java.util.List;

public final class DocumentsLoadTask implements er.d_2<List<Signature>> {
    public final DataRepository owner;
    public DocumentsLoadTask(DataRepository owner) {
        this.owner = owner;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        emitter.h(owner.dao.signatureDao.getAll());
        emitter.f();
    }
}
