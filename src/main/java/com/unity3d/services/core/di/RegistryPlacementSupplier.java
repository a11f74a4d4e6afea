/*
 * A Function0 that forwards its typed ServicesRegistry to the ServiceProvider factory the variant
 * selects and returns what that factory produces.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryPlacementSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryPlacementSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.h1(this.registry);
            // Reached for every non-zero variant.
            default:
                return ServiceProvider.P(this.registry);
        }
    }
}
