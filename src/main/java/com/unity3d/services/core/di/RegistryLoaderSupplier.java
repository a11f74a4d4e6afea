/*
 * A Function0 that forwards its ServicesRegistry to a ServiceProvider factory picked by the
 * variant and returns the factory's result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryLoaderSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryLoaderSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.z2(this.registry);
            // Every variant other than 0, including negative ones, takes this path.
            default:
                return ServiceProvider.a1(this.registry);
        }
    }
}
