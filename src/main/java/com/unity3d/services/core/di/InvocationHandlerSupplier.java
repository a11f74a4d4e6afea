/*
 * A Function0 carrying one Object target that invoke() casts per variant. Variants 0 and 1 treat
 * it as a ServicesRegistry and call different ServiceProvider factories, while any other variant
 * treats it as a HandleInvocationsFromAdViewer.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class InvocationHandlerSupplier implements Function0 {
    // selects the factory that invoke() calls
    public final int variant;
    public final Object target;

    /**
     * Nothing is computed here; the cast and the factory call wait until invoke(), so a wrong
     * target type fails late with ClassCastException.
     */
    public InvocationHandlerSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServiceProvider.c2((ServicesRegistry) this.target);
            case 1:
                return ServiceProvider.E0((ServicesRegistry) this.target);
            default:
                return HandleInvocationsFromAdViewer.C((HandleInvocationsFromAdViewer) this.target);
        }
    }
}
