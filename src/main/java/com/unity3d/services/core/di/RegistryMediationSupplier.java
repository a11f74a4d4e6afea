/*
 * Forwards the stored ServicesRegistry to the ServiceProvider factory the variant picks and
 * returns that result; the registry is typed, so no cast can fail.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryMediationSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryMediationSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.K1(this.registry);
            // Every variant other than 0 uses this branch.
            default:
                return ServiceProvider.Y2(this.registry);
        }
    }
}
