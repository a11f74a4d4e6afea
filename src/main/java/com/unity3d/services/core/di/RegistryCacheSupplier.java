/*
 * Forwards the stored ServicesRegistry to a ServiceProvider factory chosen by the variant,
 * returning a fresh factory result on each invoke() call.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryCacheSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryCacheSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.F2(this.registry);
            // All variants other than 0, including negatives, end up here.
            default:
                return ServiceProvider.V2(this.registry);
        }
    }
}
