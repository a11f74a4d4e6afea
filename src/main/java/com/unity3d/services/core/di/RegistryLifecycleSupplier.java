/*
 * Returns, on each invoke() call, the result of one of two ServiceProvider factories applied to
 * the stored ServicesRegistry, chosen by the variant.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryLifecycleSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryLifecycleSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.l3(this.registry);
            // All variants other than 0 land here.
            default:
                return ServiceProvider.h3(this.registry);
        }
    }
}
