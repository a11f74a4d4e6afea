/*
 * Defers a call on a stored ServicesRegistry: invoke passes it to ServiceProvider.W when selector
 * is 0 and to ServiceProvider.a3 otherwise, returning that result unchanged. Both fields are
 * final, so each instance always takes one branch.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class RegistryProviderCallP1 implements Function0 {
    public final int selector;
    public final ServicesRegistry registry;

    public RegistryProviderCallP1(ServicesRegistry servicesRegistry, int i) {
        this.selector = i;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ServicesRegistry servicesRegistry = this.registry;
        switch (i) {
            case 0:
                return ServiceProvider.W(servicesRegistry);
            default:
                return ServiceProvider.a3(servicesRegistry);
        }
    }
}
