/*
 * A Function0 holding one untyped target whose required type depends on id. Ids 0 and 1 cast it to
 * ServicesRegistry for ServiceProvider.L or b1; any other id casts it to
 * HandleInvocationsFromAdViewer for its static P. A mismatched target throws ClassCastException on
 * invoke.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class TargetSupplierA implements Function0 {
    public final int id;
    public final Object target;

    public TargetSupplierA(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ServiceProvider.L((ServicesRegistry) this.target);
            case 1:
                return ServiceProvider.b1((ServicesRegistry) this.target);
            default:
                return HandleInvocationsFromAdViewer.P((HandleInvocationsFromAdViewer) this.target);
        }
    }
}
