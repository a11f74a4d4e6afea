/*
 * Binds two stored values to one of two calls. Kind 0 asks a HandleInvocationsFromAdViewer to
 * handle an AdObject, and any other kind reports a failure message to an AdListener2.
 */
package com.unity3d.ads.core.domain;

import ads.platform.AdListener2;

import com.unity3d.ads.core.data.model.AdObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Second value: the AdObject for kind 0, or the failure message String otherwise.
     */
    public final Object c;
    /**
     * Primary value: the HandleInvocationsFromAdViewer for kind 0, or the AdListener2 otherwise.
     */
    public final Object b;

    public f0_2(Object target, Object secondary, int kind) {
        this.a = kind;
        this.b = target;
        this.c = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer) this.b;
                // K takes the AdObject first and the handler second, the reverse of how b and c
                // are stored.
                return HandleInvocationsFromAdViewer.K((AdObject) this.c, handleInvocationsFromAdViewer);
            default:
                ((AdListener2) this.b).onFailed((String) this.c);
                // Unit.INSTANCE fills the Function0 return slot after the void listener callback.
                return Unit.INSTANCE;
        }
    }
}
