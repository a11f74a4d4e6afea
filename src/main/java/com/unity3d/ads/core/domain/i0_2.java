/*
 * Stateless apart from the kind. Invoking it returns HandleInvocationsFromAdViewer.j() for kind 0
 * and ServiceProvider.z0() for any other kind.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

public final class i0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;

    /**
     * No target is captured because both branches call static methods without arguments.
     */
    public i0_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.j();
            default:
                return ServiceProvider.z0();
        }
    }
}
