/*
 * Holds no target, only a kind. Invoking it calls the static WebViewScreenCapture.a for kind 0 and
 * zt_2.a for any other kind.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.zt_2;

import kotlin.jvm.functions.Function0;

public final class d1_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;

    public d1_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return WebViewScreenCapture.a();
            default:
                return zt_2.a();
        }
    }
}
