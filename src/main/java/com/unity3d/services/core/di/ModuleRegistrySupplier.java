/*
 * A Function0 that keeps a typed UnityAdsModule and ServicesRegistry pair and passes both to one
 * of two ServiceProvider factories, chosen by the variant, each time invoke() runs.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;

public final class ModuleRegistrySupplier implements Function0 {
    public final UnityAdsModule module;
    public final ServicesRegistry registry;
    // selects the factory that invoke() calls
    public final int variant;

    /**
     * Both references are typed, so invoke() needs no cast; variant 0 picks the first factory and
     * every other value picks the second.
     */
    public ModuleRegistrySupplier(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry, int i) {
        this.variant = i;
        this.module = unityAdsModule;
        this.registry = servicesRegistry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.r(this.module, this.registry);
            default:
                return ServiceProvider.J2(this.module, this.registry);
        }
    }
}
