/*
 * Binds two stored values to one of two static calls. Kind 0 hands an AdObject and a
 * HandleInvocationsFromAdViewer to HandleInvocationsFromAdViewer.Y; any other kind hands a
 * UnityAdsModule and a ServicesRegistry to ServiceProvider.L1.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

public final class o0_2 implements Function0 {
    // Selects which merged lambda body runs.
    public final int a;
    /**
     * HandleInvocationsFromAdViewer for kind 0, ServicesRegistry otherwise.
     */
    public final Object c;
    /**
     * AdObject for kind 0, UnityAdsModule otherwise. This is the reverse of f0_2, h0_2 and m0_2,
     * which keep the handler in b.
     */
    public final Object b;

    public o0_2(Object target, Object secondary, int kind) {
        this.a = kind;
        this.b = target;
        this.c = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return HandleInvocationsFromAdViewer.Y((AdObject) this.b, (HandleInvocationsFromAdViewer) this.c);
            default:
                return ServiceProvider.L1((UnityAdsModule) this.b, (ServicesRegistry) this.c);
        }
    }
}
