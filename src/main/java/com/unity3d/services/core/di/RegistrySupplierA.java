/*
 * Defers a call that takes a ServicesRegistry: invoke passes the stored registry to
 * ServiceProvider.s2 when id is 0, and to ServiceProvider.y for any other id, and returns that
 * result.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistrySupplierA implements Function0 {
    public final int id;
    public final ServicesRegistry registry;

    public RegistrySupplierA(ServicesRegistry servicesRegistry, int i) {
        this.id = i;
        this.registry = servicesRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.s2(this.registry);
            default:
                return ServiceProvider.y(this.registry);
        }
    }
}
