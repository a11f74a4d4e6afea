/*
 * Supplies one of three values lazily through Function0: a static helper result, a shared fallback
 * singleton, or a compact date number.
 */
package com.unity3d.ads.core.domain;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

import shared.CalendarFallback;

public final class IndexedCalendarSupplier
        implements Function0
{
    public final int kind;

    public IndexedCalendarSupplier(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                return HandleInvocationsFromAdViewer.y();
            case 1:
                return CalendarFallback.INSTANCE;
            default:
                {
                    // year * 1000 + day of year
                    Calendar instance = Calendar.getInstance();
                    // Calendar field 1 is YEAR and 6 is DAY_OF_YEAR. Because the day never exceeds
                    // 366, it occupies only the last three digits, and the sum is boxed to
                    // Integer.
                    int yearBase = instance.get(1) * 1000;
                    return instance.get(6) + yearBase;
                }
        }
    }
}
