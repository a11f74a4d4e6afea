/*
 * Defers one of three single-argument static calls behind Function0, casting the lone target to
 * AdObject, ServicesRegistry or String depending on kind.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.j30;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class RegistryOrStringInvoker
        implements Function0
{
    public final int kind;
    public final Object target;

    public RegistryOrStringInvoker(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                return HandleInvocationsFromAdViewer.b((AdObject) target);
            case 1:
                return ServiceProvider.w3((ServicesRegistry) target);
            default:
                // Kinds 2 and above, and negatives, all expect a String target here.
                return j30.f((String) target);
        }
    }
}
