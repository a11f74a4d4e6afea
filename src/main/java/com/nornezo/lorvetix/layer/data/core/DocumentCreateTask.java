/*
 * Creates one new PageRecord with the given type and name. The owning FileRepository prepares it,
 * the file DAO inserts it, and the returned row id is kept on the record. The record then goes out
 * in a one-element list inside a MyFileCreatedEvent, and the same object is passed to the emitter.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.util.text.StringDecoder;
import entity.PageRecord;
import entity.PageType;
import events.MyFileCreatedEvent;

import java.sql.Date;
import java.util.Collections;

public final class DocumentCreateTask implements er.d_2<PageRecord> {
    public final String name;
    public final int type;
    public final FileRepository owner;
    public DocumentCreateTask(FileRepository owner, int type, String name) {
        this.owner = owner;
        this.type = type;
        this.name = name;
    }
    @Override
    public final void b(mr.d_2.a_2 emitter) throws Throwable{
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);

        // The id starts at 0 and is replaced by the insert result; both date fields share the one
        // Date made from currentTime.
        PageRecord file = new PageRecord(0, type, System.currentTimeMillis(), -1, name,
                PageType.DEFAULT, StringDecoder.xorDecode(new byte[]{},
                new byte[]{}),
                0, StringDecoder.xorDecode(new byte[]{},
                new byte[]{}),
                null, null, 0, null, date, date, 0L);
        // prepare runs before insert, so anything it sets on the record is what gets stored.
        owner.prepare(file);
        // The DAO returns a long, which is cast to int here.
        file.id = (int)owner.database.fileDao.insert(file);
        fy.c_2.b().f(new MyFileCreatedEvent(
                Collections.singletonList(file)));
        emitter.h(file);
        emitter.f();
    }
}
