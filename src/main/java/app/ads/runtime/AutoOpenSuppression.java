/*
 * Blocks automatic ad opening for one minute. When the SuperAd engine instance exists, the window
 * is armed on it directly. Otherwise an expiry on the elapsedRealtime clock is stored in
 * SuperAd.fallbackExpiry.
 */
package app.ads.runtime;

import android.os.SystemClock;

import com.soltanor.superad.SuperAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ad.engine.AdEngine;
import logging.AdLog;

public final class AutoOpenSuppression implements Function0<Unit> {

    @Override
    public final Unit invoke() {

        AdEngine instance = SuperAd.instance;

        long value = 60_000L;

        if (instance != null) {

            instance.autoOpenSuppression.arm(value);
            instance.lastAutoOpenAt = 0L;

            AdLog.shared.getClass();

            AdLog.Companion.log("auto open suppression armed durationMs=60000");

        } else {

            long now = SystemClock.elapsedRealtime();

            // 防止 now + value 溢出
            long min = Math.min(value, Long.MAX_VALUE - now);

            // Example: with now = 5,000 the expiry is 65,000. If now were Long.MAX_VALUE - 10, min
            // becomes 10 and the expiry stops at Long.MAX_VALUE.
            SuperAd.fallbackExpiry =
                    now + min;
        }

        return Unit.INSTANCE;
    }
}
