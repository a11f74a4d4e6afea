/*
 * Updates one page row through the owner's page DAO, then builds a PageUpdatedEvent for it. If the
 * update throws, b exits before the event or the emitter calls run.
 */
package com.nornezo.lorvetix.layer.data.core;

import entity.PageEntity;
import event.PageUpdatedEvent;

public final class DocumentPageUpdateTask implements er.d_2<Boolean> {
    public final PageEntity page;
    public final DocumentRepository owner;
    public DocumentPageUpdateTask(DocumentRepository owner, PageEntity page) {
        this.owner = owner;
        this.page = page;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        owner.database.pageDao.update(page);
        fy.c_2.b().f(new PageUpdatedEvent(page));
        emitter.h(Boolean.TRUE);
        emitter.f();
    }

}
