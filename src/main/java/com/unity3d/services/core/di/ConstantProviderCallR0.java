/*
 * Returns a value picked by the selector fixed at construction. 0 gives ServiceProvider.Z(), 1
 * gives pn0.a(), and 2 gives Unit.
 */
package com.unity3d.services.core.di;

import android.os.SystemClock;

import com.inmobi.media.pn0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantProviderCallR0 implements Function0 {
    public final int selector;

    public ConstantProviderCallR0(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        switch (i) {
            case 0:
                return ServiceProvider.Z();
            case 1:
                return pn0.a();
            case 2:
                return Unit.INSTANCE;
            default:
                // Any other selector reads SystemClock.elapsedRealtime(): boxed milliseconds since
                // boot, counting deep sleep, unaffected by wall-clock changes and read fresh on
                // each invoke.
                return Long.valueOf(SystemClock.elapsedRealtime());
        }
    }
}
