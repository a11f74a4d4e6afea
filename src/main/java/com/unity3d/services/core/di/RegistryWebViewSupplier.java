/*
 * A Function0 that passes its typed ServicesRegistry to one of two ServiceProvider factories,
 * chosen by the variant, and returns the result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryWebViewSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryWebViewSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.s1(this.registry);
            // Every non-zero variant selects this factory.
            default:
                return ServiceProvider.x2(this.registry);
        }
    }
}
