/*
 * Supplies one of four values through Function0 chosen by kind: two static helpers, the
 * ScanService singleton's state field, or a fallback instance.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.ck_2;
import com.nornezo.lorvetix.layer.data.core.ScanService;

import kotlin.jvm.functions.Function0;

import shared.ScanFallback;

public final class ScanServiceInvoker
        implements Function0
{
    public final int kind;

    public ScanServiceInvoker(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                return HandleInvocationsFromAdViewer.r();
            case 1:
                // The singleton is fetched and its state field read on each invoke, not captured
                // up front.
                return ScanService.getInstance().state;
            case 2:
                return ck_2.a();
            default:
                return ScanFallback.INSTANCE;
        }
    }
}
