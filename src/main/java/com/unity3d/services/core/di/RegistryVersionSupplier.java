/*
 * A Function0 whose target is a ServicesRegistry for variants 0 and 1, each sent to a different
 * ServiceProvider factory, and a vh0 instance for every other variant.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.vh0;

import kotlin.jvm.functions.Function0;

public final class RegistryVersionSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    public RegistryVersionSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.d((ServicesRegistry) this.target);
            case 1:
                return ServiceProvider.r2((ServicesRegistry) this.target);
            // Any variant outside 0 and 1 reaches this branch, so the target must then be a vh0 or
            // the cast throws.
            default:
                return vh0.d((vh0) this.target);
        }
    }
}
