/*
 * Selects one of five static suppliers by kind and returns its result when invoked; nothing is
 * captured besides the selector.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.lb0;
import com.inmobi.media.xq_2;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

import shared.ServiceFallback;

public final class IndexedServiceInvoker
        implements Function0
{
    public final int kind;

    public IndexedServiceInvoker(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                return HandleInvocationsFromAdViewer.g();
            case 1:
                return ServiceProvider.G2();
            case 2:
                return lb0.d();
            case 3:
                return xq_2.d();
            // Every kind of 4 or above, and any negative value, returns the shared ServiceFallback
            // instance.
            default:
                return ServiceFallback.INSTANCE;
        }
    }
}
