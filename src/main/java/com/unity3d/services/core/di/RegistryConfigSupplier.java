/*
 * A Function0 holding a ServicesRegistry that invoke() passes to one of two ServiceProvider
 * factories, chosen by the variant, returning that factory's result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryConfigSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryConfigSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.a(this.registry);
            // Taken by every variant other than 0.
            default:
                return ServiceProvider.Y1(this.registry);
        }
    }
}
