/*
 * Picks one static call by selector and passes it the stored target. 0 casts it to
 * ServicesRegistry for ServiceProvider.t0, 1 to au_2 for n90.a, and any other value to s90 for
 * s90.p. The target must match the selector chosen at construction.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.au_2;
import com.inmobi.media.n90;
import com.inmobi.media.s90;

import kotlin.jvm.functions.Function0;

public final class ObjectProviderCallP2 implements Function0 {
    public final int selector;
    public final Object target;

    public ObjectProviderCallP2(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ServiceProvider.t0((ServicesRegistry) obj);
            case 1:
                return n90.a((au_2) obj);
            default:
                return s90.p((s90) obj);
        }
    }
}
