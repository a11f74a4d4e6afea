/*
 * A Function0 whose target is a ServicesRegistry for variants 0 and 1, each routed to a different
 * ServiceProvider factory; any other variant treats the target as a SessionRepository and hands it
 * to CommonTokenNumberProvider.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.CommonTokenNumberProvider;

import kotlin.jvm.functions.Function0;

public final class SessionTokenSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    /**
     * Any object is accepted here, so a target that does not match the variant only fails with
     * ClassCastException when invoke() casts it.
     */
    public SessionTokenSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.S0((ServicesRegistry) this.target);
            case 1:
                return ServiceProvider.i3((ServicesRegistry) this.target);
            default:
                return CommonTokenNumberProvider.a((SessionRepository) this.target);
        }
    }
}
