/*
 * A Function0 that passes its ServicesRegistry to one of two ServiceProvider factories, chosen by
 * the variant, and returns the factory's output.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryMetadataSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryMetadataSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.o(this.registry);
            // All variants except 0 reach this line.
            default:
                return ServiceProvider.D(this.registry);
        }
    }
}
