/*
 * Holds a ServicesRegistry and returns the result of one of two ServiceProvider factories applied
 * to it, chosen by the variant on each call.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryPairSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryPairSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.k3(this.registry);
            // Any variant other than 0, negatives included, takes this branch.
            default:
                return ServiceProvider.p(this.registry);
        }
    }
}
