/*
 * Selects one of five zero-argument calls when invoked as a Function0. The stored target is a
 * HandleInvocationsFromAdViewer for kind 0, a UnityAdsModule for 1, a ServicesRegistry for 2, an
 * a1_2 for 3, and a jx_2 for any other kind.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.a1_2;
import com.inmobi.media.jx_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

public final class a0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * Untyped holder for all five receiver types, so the kind and the object passed to the
     * constructor must be kept in step by the caller.
     */
    public final Object b;

    public a0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.e((HandleInvocationsFromAdViewer) this.b);
            case 1:
                // Kinds 1 and 2 both go to ServiceProvider but take different receivers: the
                // module object versus the registry.
                return ServiceProvider.g2((UnityAdsModule) this.b);
            case 2:
                return ServiceProvider.v3((ServicesRegistry) this.b);
            case 3:
                return a1_2.b((a1_2) this.b);
            default:
                return jx_2.e((jx_2) this.b);
        }
    }
}
