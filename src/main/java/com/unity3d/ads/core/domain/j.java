/*
 * Defers HandleInvocationsFromAdViewer.T on a handler (kind 0) or ServiceProvider.r3 on a
 * ServicesRegistry (any other kind) behind Function0.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Its class has to fit the kind, as invoke casts it with no check.
     */
    public final Object b;

    public j(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.T((HandleInvocationsFromAdViewer) this.b);
            default:
                return ServiceProvider.r3((ServicesRegistry) this.b);
        }
    }
}
