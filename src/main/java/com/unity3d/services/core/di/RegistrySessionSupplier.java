/*
 * A Function0 that hands its ServicesRegistry to one of two ServiceProvider factories and returns
 * the chosen factory's result; no cast is needed.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistrySessionSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistrySessionSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.J3(this.registry);
            // All variants other than 0, including negatives, reach this branch.
            default:
                return ServiceProvider.K(this.registry);
        }
    }
}
