/*
 * Either delegates to HandleInvocationsFromAdViewer.D (kind 0) or tells an AdListener2 that the ad
 * closed (any other kind), as a Function0.
 */
package com.unity3d.ads.core.domain;

import ads.platform.AdListener2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class g0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    public final Object b;

    public g0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.D((HandleInvocationsFromAdViewer) this.b);
            default:
                ((AdListener2) this.b).onClosed();
                // onClosed returns nothing, so Unit.INSTANCE is returned to satisfy Function0.
                return Unit.INSTANCE;
        }
    }
}
