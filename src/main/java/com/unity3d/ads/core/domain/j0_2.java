/*
 * Offers four results as a Function0, keyed by kind. Kinds 0 to 2 delegate to a handler, a
 * UnityAdsModule and a ServicesRegistry; any other kind simply returns the stored List.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class j0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    public final Object b;

    public j0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.I((HandleInvocationsFromAdViewer) this.b);
            case 1:
                return ServiceProvider.t((UnityAdsModule) this.b);
            case 2:
                return ServiceProvider.V((ServicesRegistry) this.b);
            default:
                // Here the Function0 acts as a constant supplier: the same List instance comes
                // back on every invoke, without any copy being made.
                return (List) this.b;
        }
    }
}
