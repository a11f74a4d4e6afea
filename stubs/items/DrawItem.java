// Stand-in for the Doodle library's (cn.hzw.doodle, not served) item base, under the name the app's code uses: an item
// drawn on a doodle layer, with its box (x, y: top left; dx, dy: width and height) in the layer's pixels.
package items;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class DrawItem extends doodlecore.Doodle {
    public float x;
    public float y;
    public float dx;
    public float dy;

    public abstract void draw(Canvas canvas);

    /** The item's box in the layer's pixels. */
    public RectF bounds() {
        return new RectF(x, y, x + dx, y + dy);
    }

    public boolean contains(float px, float py) {
        RectF r = bounds();
        r.inset(-24, -24);
        return r.contains(px, py);
    }

    public void moveBy(float mx, float my) {
        x += mx;
        y += my;
    }
}
