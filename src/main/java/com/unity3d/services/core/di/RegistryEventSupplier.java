/*
 * A Function0 that hands its typed ServicesRegistry to one of two ServiceProvider factories and
 * returns whatever the chosen one produces.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryEventSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryEventSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.k0(this.registry);
            // Any variant except 0 selects this factory.
            default:
                return ServiceProvider.V1(this.registry);
        }
    }
}
