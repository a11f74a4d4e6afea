/*
 * Captures no target. Invoking it makes one of three static calls: HandleInvocationsFromAdViewer.p
 * for kind 0, ServiceProvider.e0 for 1, and xg_2.d for anything else.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.xg_2;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class l0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;

    /**
     * Only the kind is stored, since none of the three calls takes an argument.
     */
    public l0_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.p();
            case 1:
                return ServiceProvider.e0();
            default:
                return xg_2.d();
        }
    }
}
