/*
 * Turns a list of documents into a list of (document, images) pairs by mapping each one through
 * ImageLoadMapper and blocking until all are collected.
 */
package com.nornezo.lorvetix.imageselector;

import function.ThrowingFunction;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

import java.util.List;
import java.util.Objects;

public final class ImageListFlattener implements ThrowingFunction {

    @Override
    public final Object apply(Object documentList) throws Throwable {
        List list = (List) documentList;
        Objects.requireNonNull(list, "source is null");
        Observable images = Observable.fromIterable(list).map(new ImageLoadMapper());
        images.getClass();

        ObjectHelper.verifyPositive(16, "capacityHint");
        // This blocks the calling thread. The 16 is only an initial capacity, not a limit.
        return images.toList(16).blockingGet();
    }
}
