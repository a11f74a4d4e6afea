// Stand-in for the ColorPicker library (com.github.dhaval2404:colorpicker, not served): the ColorListener that the
// Builder makes of a Kotlin (colour, hex) -> Unit function.
package d4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    private final Function2<? super Integer, ? super String, Unit> listener;

    public b_2(Function2<? super Integer, ? super String, Unit> listener) {
        this.listener = listener;
    }

    public void onColorSelected(int color, String colorHex) {
        listener.invoke(color, colorHex);
    }
}
