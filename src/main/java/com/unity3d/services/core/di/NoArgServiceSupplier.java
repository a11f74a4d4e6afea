/*
 * A Function0 with no captured state that returns ServiceProvider's result for variant 0 and y80's
 * result for any other variant.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.y80;

import kotlin.jvm.functions.Function0;

public final class NoArgServiceSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;

    public NoArgServiceSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.X1();
            // Every non-zero variant reaches this branch.
            default:
                return y80.c();
        }
    }
}
