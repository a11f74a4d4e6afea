/*
 * Wraps three target-bound calls as a Function0: HandleInvocationsFromAdViewer.R for kind 0, j30.a
 * on a String for 1, and pn_2.a on a pn_2 for any other kind.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.j30;
import com.inmobi.media.pn_2;

import kotlin.jvm.functions.Function0;

public final class m_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Handler, String or pn_2 according to the kind; a mismatch throws ClassCastException in
     * invoke.
     */
    public final Object b;

    public m_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.R((HandleInvocationsFromAdViewer) this.b);
            case 1:
                return j30.a((String) this.b);
            default:
                return pn_2.a((pn_2) this.b);
        }
    }
}
