/*
 * A Function0 that passes its target to a static method and returns the result, casting it to
 * ServicesRegistry for variant 0 or to zt_2 for any other variant.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.zt_2;

import kotlin.jvm.functions.Function0;

public final class ObjectRepositorySupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    public ObjectRepositorySupplier(Object obj, int i) {
        // No type check happens here; a target that does not fit the variant fails with
        // ClassCastException inside invoke().
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.R1((ServicesRegistry) this.target);
            default:
                return zt_2.a((zt_2) this.target);
        }
    }
}
