/*
 * Exposes four unrelated static calls through Function0, keyed by kind. The stored target is a
 * String for kind 0, an OfferwallAdapterBridge for 1, a ServicesRegistry for 2, and an s90 for
 * anything higher.
 */
package com.unity3d.ads.adplayer;

import com.inmobi.media.s90;
import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    public final Object b;

    public l_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 3 and any larger value fall through to the s90.k branch.
        switch (this.a) {
            case 0:
                return WebViewAdPlayer.i((String) this.b);
            case 1:
                return OfferwallAdapterBridge.b((OfferwallAdapterBridge) this.b);
            case 2:
                return ServiceProvider.Y((ServicesRegistry) this.b);
            default:
                return s90.k((s90) this.b);
        }
    }
}
