/*
 * Function0 that returns one of four static results chosen by kind. Kinds 0–2 call static methods,
 * and anything else returns a fallback singleton.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

import shared.SupplierFallback;

public final class IndexedServiceSupplier
        implements Function0
{
    public final int kind;

    public IndexedServiceSupplier(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                return HandleInvocationsFromAdViewer.N();
            case 1:
                return ServiceProvider.P0();
            case 2:
                return ServiceProvider.d1();
            // Any kind outside 0–2, including negatives, lands here.
            default:
                return SupplierFallback.INSTANCE;
        }
    }
}
