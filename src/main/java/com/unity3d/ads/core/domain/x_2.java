package com.unity3d.ads.core.domain;

import com.nornezo.lorvetix.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged lambda (target, activity, kind). Kind 2: the settings' cloud switch signed out; the loading shown before goes. */
public final class x_2 implements Function0<Unit> {
    public final Object target;
    public final Object activity;
    public final int kind;

    public x_2(Object target, Object activity, int kind) {
        this.target = target;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ((BaseActivity) activity).hideLoading();
        return Unit.INSTANCE;
    }
}
