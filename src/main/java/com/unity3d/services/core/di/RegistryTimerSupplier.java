/*
 * Forwards the stored ServicesRegistry to one of two ServiceProvider factories, chosen by the
 * variant, and returns that factory's result on each invocation.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryTimerSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryTimerSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.E1(this.registry);
            // Any variant except 0 takes this path.
            default:
                return ServiceProvider.F3(this.registry);
        }
    }
}
