/*
 * Runs the caller's FileUpdater on each PageRecord, writes the record with fileDao.insert and
 * builds a MyFileUpdatedEvent for it. The same list object is then passed to the emitter.
 */
package com.nornezo.lorvetix.layer.data.core;

import entity.PageRecord;
import events.MyFileUpdatedEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PageSaveTask implements er.d_2<List<PageRecord>> {
    public final ArrayList pages;
    public final FileRepository.FileUpdater callback;
    public final FileRepository owner;
    public PageSaveTask(FileRepository owner, ArrayList pages, FileRepository.FileUpdater callback) {
        this.owner = owner;
        this.pages = pages;
        this.callback = callback;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        Iterator<PageRecord> it = pages.iterator();
        while (it.hasNext()) {
            PageRecord file = it.next();
            callback.update(file);
            // insert is also used for existing records here, and its returned id is not read.
            owner.database.fileDao.insert(file);
            fy.c_2.b().f(new MyFileUpdatedEvent(file));
        }
        emitter.h(pages);
        emitter.f();
    }
}
