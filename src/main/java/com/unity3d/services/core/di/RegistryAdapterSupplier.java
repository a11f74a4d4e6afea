/*
 * A Function0 that forwards its stored ServicesRegistry to one of two ServiceProvider factories on
 * every invoke() call and returns that factory's result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryAdapterSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryAdapterSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.m2(this.registry);
            // Reached by every variant except 0, including negative values.
            default:
                return ServiceProvider.i2(this.registry);
        }
    }
}
