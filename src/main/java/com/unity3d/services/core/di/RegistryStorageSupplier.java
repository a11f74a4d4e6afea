/*
 * A Function0 that casts its target to ServicesRegistry for variant 0 and to rv_2 for any other
 * variant, then returns the matching static method's result.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.rv_2;

import kotlin.jvm.functions.Function0;

public final class RegistryStorageSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    /**
     * The target is stored unchecked; a type that does not fit the variant fails with
     * ClassCastException in invoke().
     */
    public RegistryStorageSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.s3((ServicesRegistry) this.target);
            default:
                return rv_2.a((rv_2) this.target);
        }
    }
}
