/*
 * Exposes the static WebViewAdPlayer.g as a stateless Function0, so every invocation makes the
 * same call.
 */
package com.unity3d.ads.adplayer;

import kotlin.jvm.functions.Function0;

public final class q_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return WebViewAdPlayer.g();
    }
}
