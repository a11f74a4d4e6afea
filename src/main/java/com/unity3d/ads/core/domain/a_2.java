/*
 * Wraps AndroidGetClientInfo.a (kind 0) or vh0.i (any other kind) as a Function0 bound to the
 * stored target.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.vh0;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * An AndroidGetClientInfo for kind 0 and a vh0 otherwise. The cast in invoke enforces this at
     * call time.
     */
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AndroidGetClientInfo.a((AndroidGetClientInfo) this.b);
            default:
                return vh0.i((vh0) this.b);
        }
    }
}
