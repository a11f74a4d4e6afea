// Stand-in for the AndroidWM watermark library's text mark (not served), under the name and fields the app's code uses.
package options;

import android.graphics.Color;
import android.graphics.Paint;

public class TextOptions {
    public String text;
    public WatermarkPosition position = new WatermarkPosition(0, 0, 0);
    public int alpha = 50;
    public int color = Color.BLACK;
    public Paint.Style style = Paint.Style.FILL;
    /** In dp. */
    public double size = 20;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;

    public TextOptions(String text) {
        this.text = text;
    }
}
