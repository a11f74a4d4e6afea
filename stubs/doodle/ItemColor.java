// Stand-in for the Doodle library's (cn.hzw.doodle, not served) item colour, under the name the app's code uses.
package doodle;

import android.graphics.Paint;

public class ItemColor {
    public int value;

    public ItemColor(int value) {
        this.value = value;
    }

    public void applyTo(BaseItem item, Paint paint) {
        paint.setColor(value);
    }
}
