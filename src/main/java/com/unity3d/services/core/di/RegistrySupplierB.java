/*
 * Defers a call that takes a ServicesRegistry: invoke passes the stored registry to
 * ServiceProvider.U2 when id is 0, and to ServiceProvider.Z2 for any other id, and returns that
 * result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistrySupplierB implements Function0 {
    public final int id;
    public final ServicesRegistry registry;

    public RegistrySupplierB(ServicesRegistry servicesRegistry, int i) {
        this.id = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.U2(this.registry);
            default:
                return ServiceProvider.Z2(this.registry);
        }
    }
}
