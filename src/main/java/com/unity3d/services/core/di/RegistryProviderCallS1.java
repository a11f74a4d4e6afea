/*
 * Defers a call on a stored ServicesRegistry: invoke passes it to ServiceProvider.g when selector
 * is 0 and to ServiceProvider.E3 otherwise, returning that result unchanged. Both fields are
 * final, so each instance always takes one branch.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryProviderCallS1 implements Function0 {
    public final int selector;
    public final ServicesRegistry registry;

    public RegistryProviderCallS1(ServicesRegistry servicesRegistry, int i) {
        this.selector = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.g(servicesRegistry);
            default:
                return ServiceProvider.E3(servicesRegistry);
        }
    }
}
