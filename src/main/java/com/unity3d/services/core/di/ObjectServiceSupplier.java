/*
 * A Function0 that hands its target, cast to ServicesRegistry for variant 0 and to sv_2 otherwise,
 * to the matching static method on each invoke() call.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.sv_2;

import kotlin.jvm.functions.Function0;

public final class ObjectServiceSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    public ObjectServiceSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.I((ServicesRegistry) this.target);
            // Reached for every non-zero variant, so the target must then be an sv_2.
            default:
                return sv_2.a((sv_2) this.target);
        }
    }
}
