/*
 * Defers one of four lookups behind Function0, chosen by kind, with the single target cast per
 * branch. Kinds 0 and 1 delegate to static helpers, while 2 and 3 read data straight from a list
 * or a StateHolder.
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.x40;
import com.inmobi.media.y40;

import java.util.List;

import kotlin.jvm.functions.Function0;

import state.StateHolder;
import types.ClassifiedType;

public final class ClassifierInvoker
        implements Function0
{
    public final int kind;
    public final Object target;

    public ClassifierInvoker(Object target, int kind)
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
                return HandleInvocationsFromAdViewer.o((HandleInvocationsFromAdViewer) target);
            case 1:
                return y40.b((x40) target);
            case 2:
                // Only the first list element is read, so an empty list throws
                // IndexOutOfBoundsException.
                return ((ClassifiedType) ((List) target).get(0)).getClassifier();
            default:
                // current() is called at invoke time, so the value reflects the holder's state
                // then, not at construction.
                return ((StateHolder) target).current().value;
        }
    }
}
