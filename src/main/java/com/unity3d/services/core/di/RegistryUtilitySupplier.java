/*
 * Returns the result of one of two ServiceProvider factories applied to the stored
 * ServicesRegistry, with the variant choosing which on each invoke() call.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryUtilitySupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryUtilitySupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.M0(this.registry);
            // Reached by all variants except 0.
            default:
                return ServiceProvider.c(this.registry);
        }
    }
}
