/*
 * Supplier whose construction-time mode is checked on every invoke. 0 yields Unit.INSTANCE, and
 * any other value, negatives included, returns AppForegroundDurationObserver.a(), called afresh
 * each time.
 */
package com.nornezo.lorvetix.activity;

import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 returning Unit or a foreground-duration value, depending on the mode.
 */
public final class ForegroundDurationSupplier implements Function0 {

    public final int mode;

    public ForegroundDurationSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return AppForegroundDurationObserver.a();
        }
    }
}
