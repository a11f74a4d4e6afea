/*
 * Defers a call that takes a ServicesRegistry: invoke passes the stored registry to
 * ServiceProvider.F1 when id is 0, and to ServiceProvider.n3 for any other id, and returns that
 * result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistrySupplierG implements Function0 {
    public final int id;
    public final ServicesRegistry registry;

    public RegistrySupplierG(ServicesRegistry servicesRegistry, int i) {
        this.id = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.F1(this.registry);
            default:
                return ServiceProvider.n3(this.registry);
        }
    }
}
