/*
 * Defers a call that takes an argument and a placement id behind Function0. Kind 0 routes to
 * LegacyShowUseCase.a with a Listeners argument, and any other kind routes to UnityAdsModule.c
 * with a Context.
 */
package com.unity3d.ads.core.domain;

import android.content.Context;

import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

public final class ListenerInvoker
        implements Function0
{
    public final int kind;
    /**
     * Holds a Listeners for kind 0 and a Context otherwise; the cast happens only at invoke time.
     */
    public final Object argument;
    public final String placementId;

    public ListenerInvoker(int kind, Object argument, String placementId)
    {
        this.kind = kind;
        this.argument = argument;
        this.placementId = placementId;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                return LegacyShowUseCase.a((Listeners) argument, placementId);
            default:
                return UnityAdsModule.c((Context) argument, placementId);
        }
    }
}
