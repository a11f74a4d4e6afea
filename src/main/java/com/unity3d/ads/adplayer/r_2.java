/*
 * Chooses between WebViewAdPlayer.e on a byte array (kind 0) and e9_2.b on an n8_2 (any other
 * kind) when invoked as a Function0.
 */
package com.unity3d.ads.adplayer;

import com.inmobi.media.e9_2;
import com.inmobi.media.n8_2;

import kotlin.jvm.functions.Function0;

public final class r_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Its type must agree with the kind chosen in the constructor, or the cast in invoke throws.
     */
    public final Object b;

    public r_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return WebViewAdPlayer.e((byte[]) this.b);
            default:
                return e9_2.b((n8_2) this.b);
        }
    }
}
