/*
 * A Function0 without captured state that returns ServiceProvider's no-argument factory result for
 * variant 0 and vl_2's result for any other variant.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.vl_2;

import kotlin.jvm.functions.Function0;

public final class SimpleValueSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;

    public SimpleValueSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.h0();
            // Every non-zero variant reaches this branch.
            default:
                return vl_2.c();
        }
    }
}
