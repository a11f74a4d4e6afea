/*
 * Turns one of three target-bound calls into a Function0. Kind 0 calls
 * HandleInvocationsFromAdViewer.J, kind 1 calls a1_2.c, and any higher kind calls jx_2.h.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.a1_2;
import com.inmobi.media.jx_2;

import kotlin.jvm.functions.Function0;

public final class b0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Receiver for the chosen call. Its class must match the kind, or invoke throws
     * ClassCastException.
     */
    public final Object b;

    public b0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.J((HandleInvocationsFromAdViewer) this.b);
            case 1:
                return a1_2.c((a1_2) this.b);
            default:
                return jx_2.h((jx_2) this.b);
        }
    }
}
