/*
 * Each invoke() call forwards the stored ServicesRegistry to the ServiceProvider factory the
 * variant selects and returns its result; no cast is involved.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryDeviceSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryDeviceSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.D3(this.registry);
            // Every non-zero variant, negatives included, reaches this branch.
            default:
                return ServiceProvider.c1(this.registry);
        }
    }
}
