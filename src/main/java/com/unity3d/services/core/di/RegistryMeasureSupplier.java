/*
 * A Function0 that applies one of two ServiceProvider factories to its stored ServicesRegistry,
 * chosen by the variant, on every invoke() call.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryMeasureSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryMeasureSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.e1(this.registry);
            // Any non-zero variant, negatives included, selects this factory.
            default:
                return ServiceProvider.k(this.registry);
        }
    }
}
