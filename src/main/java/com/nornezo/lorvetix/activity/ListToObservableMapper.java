/*
 * Function that takes a list of Document2 items, maps each one through DocumentPathMapper, and
 * returns the gathered results as a list.
 */
package com.nornezo.lorvetix.activity;

import checks.Preconditions;
import function.ThrowingFunction;
import java.util.List;
import java.util.Objects;
import operators.IterableSource;
import operators.ToListOperator;
import reactive.SingleObserver;

public final class ListToObservableMapper implements ThrowingFunction
{
    @Override
    public final Object apply(Object object)
            throws Throwable
    {
        List list = (List)object;
        Objects.requireNonNull(list, "source is null");
        SingleObserver flatMap = new IterableSource<>(list).map(new DocumentPathMapper());
        int hint = 16;
        Preconditions.checkPositive(hint, "capacityHint");
        // blockingGet holds the calling thread until every item in the list has been mapped.
        return new ToListOperator<>(flatMap).blockingGet();
    }
}
