/*
 * Packs four different zero-argument calls behind Function0, chosen by kind. Kind 0 targets a
 * FullScreenWebViewDisplay, 1 a ServicesRegistry, 2 another Function0 passed to d_2.b, and any
 * remaining value an s90.
 */
package com.unity3d.ads.adplayer;

import com.inmobi.media.d_2;
import com.inmobi.media.s90;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    public final Object b;

    public h(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0, 1 and 2 are matched explicitly, so an out-of-range kind such as 7 silently runs
        // the s90.f branch instead of failing.
        switch (this.a) {
            case 0:
                return FullScreenWebViewDisplay.l((FullScreenWebViewDisplay) this.b);
            case 1:
                return ServiceProvider.B1((ServicesRegistry) this.b);
            case 2:
                // The stored object here is itself a Function0, which d_2.b receives unevaluated.
                return d_2.b((Function0) this.b);
            default:
                return s90.f((s90) this.b);
        }
    }
}
