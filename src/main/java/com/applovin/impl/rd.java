package com.applovin.impl;

import com.nornezo.lorvetix.activity.CloudActivity;

import cloud.CloudFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A merged lambda; kind 1: a drive row tapped in CloudActivity opens its item. */
public final class rd implements Function0<Unit> {
    public final Object target;
    public final Object item;
    public final int kind;

    public rd(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        CloudActivity activity = (CloudActivity) target;
        activity.runOnUiThread(() -> CloudActivity.handleItemAction(activity, (CloudFile) item));
        return Unit.INSTANCE;
    }
}
