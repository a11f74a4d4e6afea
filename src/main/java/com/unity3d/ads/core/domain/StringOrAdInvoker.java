/*
 * Wraps one target and a selector in Function0. Kind 0 casts the target to
 * HandleInvocationsFromAdViewer for V, and any other kind treats it as a String for j30.i.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.j30;

import kotlin.jvm.functions.Function0;

public final class StringOrAdInvoker
        implements Function0
{
    public final int kind;
    public final Object target;

    public StringOrAdInvoker(Object target, int kind)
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
                return HandleInvocationsFromAdViewer.V((HandleInvocationsFromAdViewer) target);
            default:
                return j30.i((String) target);
        }
    }
}
