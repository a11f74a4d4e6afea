/*
 * A Function0 that has two behaviours: variant 0 returns a ServiceProvider factory result built
 * from a ServicesRegistry target, and any other variant notifies an AdListener2 target.
 */
package com.unity3d.services.core.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads.platform.AdListener2;

public final class RegistryCallbackSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    public RegistryCallbackSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        if (i == 0) {
            return ServiceProvider.F0((ServicesRegistry) this.target);
        }
        ((AdListener2) this.target).onLoaded();
        // Unit.INSTANCE is returned so this branch still yields a value, as invoke() must return
        // an Object.
        return Unit.INSTANCE;
    }
}
