/*
 * A Function0 that calls ServiceProvider's C1 factory and returns its result for variant 0, while
 * every other variant returns Unit without calling anything.
 */
package com.unity3d.services.core.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;

    public UnitSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.C1();
            default:
                // No work is done here; Unit.INSTANCE only satisfies invoke()'s Object return.
                return Unit.INSTANCE;
        }
    }
}
