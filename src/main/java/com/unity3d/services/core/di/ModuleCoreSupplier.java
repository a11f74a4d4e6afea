/*
 * A Function0 whose target is a UnityAdsModule for variant 0, a ServicesRegistry for variant 1 and
 * a jx_2 otherwise. invoke() casts it to match and returns what the chosen static method produces.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.jx_2;

import kotlin.jvm.functions.Function0;

public final class ModuleCoreSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    /**
     * Any object is accepted here; agreement between target type and variant is enforced only by
     * the casts in invoke().
     */
    public ModuleCoreSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.G3((UnityAdsModule) this.target);
            case 1:
                return ServiceProvider.q0((ServicesRegistry) this.target);
            default:
                return jx_2.a((jx_2) this.target);
        }
    }
}
