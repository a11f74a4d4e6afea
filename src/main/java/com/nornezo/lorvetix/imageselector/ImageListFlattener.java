package com.nornezo.lorvetix.imageselector;

import function.ThrowingFunction;
import operators.IterableSource;
import operators.ListCollector;
import rx.SingleObserver;
import util.Checks;

import java.util.List;
import java.util.Objects;

public final class ImageListFlattener implements ThrowingFunction {

    @Override
    public final Object apply(Object documentList) throws Throwable {
        List list = (List) documentList;
        Objects.requireNonNull(list, "source is null");
        SingleObserver images = new IterableSource<>(list).map(new ImageLoadMapper());
        images.getClass();

        Checks.verifyPositive(16, "capacityHint");
        return new ListCollector<>(images).blockingGet();
    }
}
