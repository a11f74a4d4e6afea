/*
 * Inserts one new Remark into the database when subscribed, emits it once with the id the insert
 * returned, then completes. Folder, type and name come from the constructor and the date is the
 * moment of subscription, so each further subscription adds another row.
 */
package com.nornezo.lorvetix.layer.data.core;

import java.sql.Date;

import app.data.entity.Remark;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class CreateEntryTask implements ObservableOnSubscribe<Remark> {
    public final int folderId;
    public final DocumentRepository dataSource;

    public final int type;
    public final String name;

    public CreateEntryTask(DocumentRepository dataSource, int folderId, int type, String name) {
        this.dataSource = dataSource;
        this.folderId = folderId;

        this.type = type;
        this.name = name;
    }

    @Override
    public final void subscribe(ObservableEmitter<Remark> emitter) throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();

        Date date = new Date(currentTimeMillis);

        int folderId = this.folderId;
        int type = this.type;
        String name = this.name;


        // Id 0 goes in before the insert; the row id that insert returns is cast to int, so a row
        // id above Integer.MAX_VALUE would wrap to a different number.
        Remark remark = new Remark(0, folderId, type, name, date);
        remark.id = (int) this.dataSource.database.remarkDao.insert(remark);

        emitter.onNext(remark);
        emitter.onComplete();
    }
}
