/*
 * Holds a ServicesRegistry and, when invoked, passes it to one of two ServiceProvider factories
 * according to the variant, returning the result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryLookupSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryLookupSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.n1(this.registry);
            // Reached by each variant except 0.
            default:
                return ServiceProvider.O0(this.registry);
        }
    }
}
