/*
 * Defers a call that takes a ServicesRegistry: invoke passes the stored registry to
 * ServiceProvider.t2 when id is 0, and to ServiceProvider.B3 for any other id, and returns that
 * result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistrySupplierF implements Function0 {
    public final int id;
    public final ServicesRegistry registry;

    public RegistrySupplierF(ServicesRegistry servicesRegistry, int i) {
        this.id = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.t2(this.registry);
            default:
                return ServiceProvider.B3(this.registry);
        }
    }
}
