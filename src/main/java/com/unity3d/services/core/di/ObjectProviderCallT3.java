/*
 * Routes the stored target by selector. 0 passes it as a ServicesRegistry to ServiceProvider.l1, 1
 * as a jx_2 to jx_2.d, and any other value as a gn_2 to qc0.a. The target's type must suit the
 * selector fixed at construction, or the cast throws.
 */
package com.unity3d.services.core.di;

import com.inmobi.media.gn_2;
import com.inmobi.media.jx_2;
import com.inmobi.media.qc0;

import kotlin.jvm.functions.Function0;

public final class ObjectProviderCallT3 implements Function0 {
    public final int selector;
    public final Object target;

    public ObjectProviderCallT3(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ServiceProvider.l1((ServicesRegistry) obj);
            case 1:
                return jx_2.d((jx_2) obj);
            default:
                return qc0.a((gn_2) obj);
        }
    }
}
