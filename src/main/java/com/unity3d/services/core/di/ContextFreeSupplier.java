/*
 * A Function0 with no captured target that returns the result of one of two no-argument static
 * factories: ServiceProvider for variant 0, and the other class for any other value.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class ContextFreeSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;

    public ContextFreeSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.G0();
            default:
                return com.inmobi.media.e_2.a();
        }
    }
}
