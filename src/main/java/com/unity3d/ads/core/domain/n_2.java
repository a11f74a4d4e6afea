/*
 * Chooses among HandleInvocationsFromAdViewer.O (kind 0), ServiceProvider.W2 on a registry (kind
 * 1), and pn_2.a with a fixed label (any other kind) when invoked.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.pn_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * The receiver for whichever call the kind picks.
     */
    public final Object b;

    public n_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.O((HandleInvocationsFromAdViewer) this.b);
            case 1:
                return ServiceProvider.W2((ServicesRegistry) this.b);
            default:
                // Passes the constant label "IncompleteLogFinalizer" alongside the pn_2, unlike
                // the one-argument pn_2.a used elsewhere.
                return pn_2.a((pn_2) this.b, "IncompleteLogFinalizer");
        }
    }
}
