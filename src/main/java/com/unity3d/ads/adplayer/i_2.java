/*
 * Presents three static calls as one Function0, selected by kind. Kind 0 feeds a byte array to
 * WebViewAdPlayer.j, 1 a ServicesRegistry to ServiceProvider.j2, and any other value an s90 to
 * s90.h.
 */
package com.unity3d.ads.adplayer;

import com.inmobi.media.s90;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Holds whichever argument the selected call needs. A mismatch between kind and runtime type
     * fails with ClassCastException at invoke time, not at construction.
     */
    public final Object b;

    public i_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return WebViewAdPlayer.j((byte[]) this.b);
            case 1:
                return ServiceProvider.j2((ServicesRegistry) this.b);
            default:
                return s90.h((s90) this.b);
        }
    }
}
