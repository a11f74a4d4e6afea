package app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class FileSize {
    /**
     * Uses binary units with two decimals and a '.' separator whatever the default locale. 500
     * gives "500B", 1536 gives "1.50K". Negative sizes print as plain bytes.
     */
    public static String formatSize(long i) {
        NumberFormat numberFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

        if (i < 1024) return i + "B";
        if (i < 1048576) return numberFormat.format(i / 1024D) + "K";
        if (i < 1073741824) return numberFormat.format(i / 1048576D) + "M";
        return numberFormat.format(i / 1073741824D) + "G";
    }
}
