/*
 * Defers one of two two-argument calls behind Function0, chosen by kind, casting the captured pair
 * per branch.
 */
package com.unity3d.ads.core.domain;

import android.view.View;

import com.inmobi.media.kn0;
import com.inmobi.media.ln0;
import com.unity3d.ads.core.data.model.AdObject;

import kotlin.jvm.functions.Function0;

public final class LoadUseCaseInvoker
        implements Function0
{
    public final int kind;
    public final Object first;
    public final Object second;

    public LoadUseCaseInvoker(Object first, Object second, int kind)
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
                // The use case instance is passed as a plain argument to a static method rather
                // than being the receiver.
                return LegacyLoadUseCase.b((LegacyLoadUseCase) first, (AdObject) second);
            default:
                // Any kind other than 0 expects a View and a kn0 in that order.
                return ln0.a((View) first, (kn0) second);
        }
    }
}
