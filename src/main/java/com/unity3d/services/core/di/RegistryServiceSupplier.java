/*
 * Each invoke() call passes the stored ServicesRegistry to one of two ServiceProvider factories,
 * picked by the variant, and returns the result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryServiceSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryServiceSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.d2(this.registry);
            // Every variant except 0 selects this factory.
            default:
                return ServiceProvider.E2(this.registry);
        }
    }
}
