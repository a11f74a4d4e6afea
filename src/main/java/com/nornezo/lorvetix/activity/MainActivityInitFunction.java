/*
 * A no-op Kotlin Function0 whose invoke does nothing and returns Unit.
 */
package com.nornezo.lorvetix.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityInitFunction implements Function0 {

    public MainActivityInitFunction() {
        super();
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
