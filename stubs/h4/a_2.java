// Stand-in for the ColorPicker library (com.github.dhaval2404:colorpicker, not served): ColorUtil, a colour as its
// "#RRGGBB" text.
package h4;

import java.util.Locale;

public final class a_2 {
    private a_2() {
    }

    /** formatColor: the colour's red, green and blue as "#RRGGBB". */
    public static String a(int color) {
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }
}
