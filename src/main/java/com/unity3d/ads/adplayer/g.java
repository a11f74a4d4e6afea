/*
 * Turns a stored target plus a kind into a Function0. Kind 0 calls FullScreenWebViewDisplay.k and
 * any other kind calls s90.e.
 */
package com.unity3d.ads.adplayer;

import com.inmobi.media.s90;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Must be a FullScreenWebViewDisplay when the kind is 0 and an s90 otherwise, because invoke
     * casts it without checking.
     */
    public final Object b;

    public g(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return FullScreenWebViewDisplay.k((FullScreenWebViewDisplay) this.b);
            default:
                return s90.e((s90) this.b);
        }
    }
}
