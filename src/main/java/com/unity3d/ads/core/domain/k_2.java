/*
 * Either delegates to HandleInvocationsFromAdViewer.h (kind 0) or reports failure to a
 * SingleShotCallback (any other kind), returning Unit in the latter case.
 */
package com.unity3d.ads.core.domain;

import ad.engine.SingleShotCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.text.StringDecoder;

public final class k_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * A HandleInvocationsFromAdViewer for kind 0, or the SingleShotCallback to notify otherwise.
     */
    public final Object b;

    public k_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return HandleInvocationsFromAdViewer.h((HandleInvocationsFromAdViewer) target);
            default:
                ((SingleShotCallback) target).onFailed(StringDecoder.decode(new byte[0], new byte[0]));
                return Unit.INSTANCE;
        }
    }
}
