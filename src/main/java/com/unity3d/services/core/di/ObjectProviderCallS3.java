/*
 * Selector 0 hands the stored target, as a ServicesRegistry, to ServiceProvider.I3. Every other
 * selector hands it, as a jx_2, to jx_2.f. The result comes back unchanged, and a wrong target
 * type throws ClassCastException.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.jx_2;

import kotlin.jvm.functions.Function0;

public final class ObjectProviderCallS3 implements Function0 {
    public final int selector;
    public final Object target;

    public ObjectProviderCallS3(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ServiceProvider.I3((ServicesRegistry) obj);
            default:
                return jx_2.f((jx_2) obj);
        }
    }
}
