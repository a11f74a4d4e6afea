/*
 * A Function0 holding a typed ServicesRegistry that invoke() passes to the ServiceProvider factory
 * the variant selects, returning its result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryTokenSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryTokenSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.t3(this.registry);
            // Every variant other than 0, negatives included, ends up here.
            default:
                return ServiceProvider.a2(this.registry);
        }
    }
}
