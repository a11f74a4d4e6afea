/*
 * Adapts FullScreenWebViewDisplay.j to Function1 by casting the single argument to
 * OnBackPressedCallback and returning that call's result.
 */
package com.unity3d.ads.adplayer;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FullScreenWebViewDisplay.j((OnBackPressedCallback) obj);
    }
}
