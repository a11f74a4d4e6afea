/*
 * Selector 0 casts the stored target to ServicesRegistry and returns ServiceProvider.u2 of it. Any
 * other selector casts it to s90 and returns s90.c of it. A target of the wrong type throws
 * ClassCastException.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.s90;

import kotlin.jvm.functions.Function0;

public final class ObjectProviderCallT2 implements Function0 {
    public final int selector;
    public final Object target;

    public ObjectProviderCallT2(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ServiceProvider.u2((ServicesRegistry) obj);
            default:
                return s90.c((s90) obj);
        }
    }
}
