/*
 * A Function0 whose single Object target is cast at call time to the type the variant expects:
 * ServicesRegistry for 0, an Android Context for 1, and rv_2 for anything else.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.inmobi.media.rv_2;

import kotlin.jvm.functions.Function0;

public final class ContextRegistrySupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    /**
     * The target is not checked here, so a mismatch between target and variant only shows up as a
     * ClassCastException when invoke() runs.
     */
    public ContextRegistrySupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.z((ServicesRegistry) this.target);
            case 1:
                return UnityAdsModule.a((Context) this.target);
            default:
                return rv_2.b((rv_2) this.target);
        }
    }
}
