package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Signature;
import events.SignatureRemovedEvent;

import java.util.Iterator;
import java.util.List;

public final class DocumentDeleteAllTask implements er.d_2<List<Signature>> {
    public final List pages;
    public final DataRepository owner;
    public DocumentDeleteAllTask(DataRepository owner, List pages) {
        this.owner = owner;
        this.pages = pages;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable {
        Iterator<Signature> iter = pages.iterator();
        while (iter.hasNext()) {
            Signature page = iter.next();
            owner.fileHelper.removeFile(page.path);
        }
        owner.dao.signatureDao.delete((Signature[])pages.toArray(new Signature[0]));
        fy.c_2.b().f(new SignatureRemovedEvent(pages));
        emitter.h(pages);
        emitter.f();
    }
}
