/*
 * A Function0 that casts its target to UnityAdsModule when the variant is 0 and to jx_2 for any
 * other variant, then returns the result of the matching static call.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.jx_2;

import kotlin.jvm.functions.Function0;

public final class ModuleObjectSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    public ModuleObjectSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.l2((UnityAdsModule) this.target);
            // All non-zero variants, negatives included, take this path.
            default:
                return jx_2.c((jx_2) this.target);
        }
    }
}
