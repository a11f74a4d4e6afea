package app.util;

import android.text.format.DateUtils;

public final class DateUtilsCompat extends DateUtils {
    /**
     * Always 0, meaning no format flags are set.
     */
    public static final int defaultFlags;
    static {
        defaultFlags = 0;
    }}
