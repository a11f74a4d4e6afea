/*
 * Wraps one captured target and a selector in a Function0 so a single-argument static call can be
 * deferred. Selector 0 treats the target as a HandleInvocationsFromAdViewer, and any other value
 * casts it to String for j30.g.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.j30;

import kotlin.jvm.functions.Function0;

public final class ArgBoundInvoker
        implements Function0
{
    public final int kind;
    public final Object target;

    public ArgBoundInvoker(Object target, int kind)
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
                return HandleInvocationsFromAdViewer.A((HandleInvocationsFromAdViewer) target);
            default:
                return j30.g((String) target);
        }
    }
}
