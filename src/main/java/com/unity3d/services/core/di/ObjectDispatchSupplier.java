/*
 * A Function0 that casts its stored target to ServicesRegistry when the variant is 0 and to zt_2
 * otherwise, then returns that static call's result.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.zt_2;

import kotlin.jvm.functions.Function0;

public final class ObjectDispatchSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    /**
     * The target is stored unchecked; pairing it with the wrong variant throws ClassCastException
     * from invoke().
     */
    public ObjectDispatchSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.P2((ServicesRegistry) this.target);
            default:
                return zt_2.d((zt_2) this.target);
        }
    }
}
