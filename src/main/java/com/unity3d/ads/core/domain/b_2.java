/*
 * Offers AndroidGetInitModuleListeners.a (kind 0) or vh0.a (any other kind) as a Function0 over
 * the stored target.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.vh0;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Typed only as Object, so a target of the wrong class is not caught until invoke casts it.
     */
    public final Object b;

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AndroidGetInitModuleListeners.a((AndroidGetInitModuleListeners) this.b);
            default:
                return vh0.a((vh0) this.b);
        }
    }
}
