/*
 * A Function0 whose target is a ServicesRegistry for variants 0 and 1, each sent to a different
 * ServiceProvider factory, and an AFc1aSDK instance for any other variant.
 */
package com.unity3d.services.core.di;

import com.appsflyer.internal.AFc1aSDK;

import kotlin.jvm.functions.Function0;

public final class ObjectHandlerSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    public ObjectHandlerSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.x1((ServicesRegistry) this.target);
            case 1:
                return ServiceProvider.v((ServicesRegistry) this.target);
            // Every variant outside 0 and 1 lands here, so the target must then be an AFc1aSDK or
            // the cast throws.
            default:
                return AFc1aSDK.a((AFc1aSDK) this.target);
        }
    }
}
