/*
 * A Function0 that passes its ServicesRegistry to one of two ServiceProvider factories and returns
 * the result; the registry is typed, so no cast is done.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryBootSupplier implements Function0 {
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    public RegistryBootSupplier(ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.X(this.registry);
            // Every variant except 0 takes this branch.
            default:
                return ServiceProvider.g3(this.registry);
        }
    }
}
