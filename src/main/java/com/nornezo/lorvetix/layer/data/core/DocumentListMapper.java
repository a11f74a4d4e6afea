/*
 * Maps an incoming signature list to a new Observable that deletes those signatures through
 * DocumentDeleteAllTask, subscribed on the io scheduler. Nothing is deleted until that returned
 * Observable is subscribed.
 */
package com.nornezo.lorvetix.layer.data.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class DocumentListMapper implements Function {
    public final DataRepository owner;
    public DocumentListMapper(DataRepository owner) {
        this.owner = owner;
    }
    @Override
    public final Object apply(Object signatures) throws Throwable {
        List list = (List) signatures;
        DocumentDeleteAllTask task = new DocumentDeleteAllTask(owner, list);
        return Observable.create(task).subscribeOn(Schedulers.io());
    }
}
