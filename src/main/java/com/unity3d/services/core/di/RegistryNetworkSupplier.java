/*
 * A Function0 whose target is a ServicesRegistry for variants 0 and 1, each routed to a different
 * ServiceProvider factory, and a vh0 instance for any other variant.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.vh0;

import kotlin.jvm.functions.Function0;

public final class RegistryNetworkSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    public RegistryNetworkSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.W1((ServicesRegistry) this.target);
            case 1:
                return ServiceProvider.i((ServicesRegistry) this.target);
            // Every variant outside 0 and 1 lands here, so the target must then be a vh0 or the
            // cast throws.
            default:
                return vh0.g((vh0) this.target);
        }
    }
}
