/*
 * Mirrors the two-object, selector-driven pattern for a pair of deferred calls. Kind 0 pairs a
 * HandleInvocationsFromAdViewer with an AdObject, and any other kind pairs a UnityAdsModule with a
 * ServicesRegistry for ServiceProvider.f.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

import kotlin.jvm.functions.Function0;

public final class ModuleRegistryInvoker
        implements Function0
{
    public final int kind;
    public final Object first;
    public final Object second;

    public ModuleRegistryInvoker(Object first, Object second, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                {
                    HandleInvocationsFromAdViewer handler = (HandleInvocationsFromAdViewer) first;
                    // The argument order is reversed relative to the fields: the ad object comes
                    // first, then its handler.
                    return HandleInvocationsFromAdViewer.d((AdObject) second, handler);
                }
            default:
                // Every kind other than 0 takes this path, so an unexpected kind with ad-related
                // objects fails on the cast.
                return ServiceProvider.f((UnityAdsModule) first, (ServicesRegistry) second);
        }
    }
}
