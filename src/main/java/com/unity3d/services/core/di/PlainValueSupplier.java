/*
 * A Function0 without captured state that returns ServiceProvider's no-argument factory result for
 * variant 0 and p00's result for every other variant.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.p00;

import kotlin.jvm.functions.Function0;

public final class PlainValueSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;

    public PlainValueSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.H0();
            // Every non-zero variant reaches this branch.
            default:
                return p00.b();
        }
    }
}
