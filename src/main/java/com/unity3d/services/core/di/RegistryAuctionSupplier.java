/*
 * Holds one ServicesRegistry and, each time invoke() runs, returns the result of the
 * ServiceProvider factory the variant selects from two.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryAuctionSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryAuctionSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.M2(this.registry);
            // Any variant other than 0, negatives included, uses this factory.
            default:
                return ServiceProvider.C(this.registry);
        }
    }
}
