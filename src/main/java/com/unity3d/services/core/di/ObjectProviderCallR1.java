/*
 * Routes the stored target by selector. 0 and 1 cast it to ServicesRegistry and return
 * ServiceProvider.d0 or ServiceProvider.t1 of it. Any other value casts it to
 * HandleInvocationsFromAdViewer and returns the static B of that instance. A mismatched type
 * throws ClassCastException.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class ObjectProviderCallR1 implements Function0 {
    public final int selector;
    public final Object target;

    public ObjectProviderCallR1(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ServiceProvider.d0((ServicesRegistry) obj);
            case 1:
                return ServiceProvider.t1((ServicesRegistry) obj);
            default:
                return HandleInvocationsFromAdViewer.B((HandleInvocationsFromAdViewer) obj);
        }
    }
}
