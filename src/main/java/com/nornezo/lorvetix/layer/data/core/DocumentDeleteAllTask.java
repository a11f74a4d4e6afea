/*
 * Deletes a list of Signature entries. The file at each entry's path is removed through the
 * owner's fileHelper, then every row is deleted in one DAO call. A SignatureRemovedEvent is posted
 * on the default EventBus, and the same list is emitted once before completion. Every element of
 * the list is cast to Signature.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.data.entity.Signature;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import events.SignatureRemovedEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;

public final class DocumentDeleteAllTask implements ObservableOnSubscribe<List<Signature>> {
    public final List pages;
    public final DataRepository owner;
    public DocumentDeleteAllTask(DataRepository owner, List pages) {
        this.owner = owner;
        this.pages = pages;
    }
    @Override
    public final void subscribe(ObservableEmitter<List<Signature>> emitter) throws Throwable {
        Iterator<Signature> iter = pages.iterator();
        while (iter.hasNext()) {
            Signature page = iter.next();
            owner.fileHelper.removeFile(page.path);
        }
        // Files are removed before rows, so if removeFile throws, no rows are deleted and
        // Observable.create routes the exception to onError.
        owner.dao.signatureDao.delete((Signature[])pages.toArray(new Signature[0]));
        EventBus.getDefault().post(new SignatureRemovedEvent(pages));
        emitter.onNext(pages);
        emitter.onComplete();
    }
}
