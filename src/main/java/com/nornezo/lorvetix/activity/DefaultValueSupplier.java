/*
 * Supplier whose value is chosen by the mode fixed at construction: 0 yields Unit.INSTANCE, 1
 * returns AppForegroundDurationObserver.b(), and any other value returns ud_2.C().
 */
package com.nornezo.lorvetix.activity;

import com.inmobi.media.ud_2;
import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose result depends on the mode.
 */
public final class DefaultValueSupplier implements Function0 {

    public final int mode;

    public DefaultValueSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // The mode is read on each invoke, so the static call runs again every time and its result
        // is not cached.
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return AppForegroundDurationObserver.b();
            default:
                return ud_2.C();
        }
    }
}
