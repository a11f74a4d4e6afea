// Stand-in for the Doodle library's (cn.hzw.doodle, not served) item with colour, size, scale and turn, under the
// name the app's code uses. location: where it was placed; pivotX/pivotY: its centre; rotation in degrees.
package doodle;

import android.graphics.PointF;
import android.view.View;

import items.SelectableItem;

public abstract class BaseItem extends SelectableItem {
    public ItemColor color;
    public float size;
    public final PointF location = new PointF();
    public float itemScale = 1f;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public View layer;

    @Override
    public void setColor(ItemColor color) {
        this.color = color;
        refresh();
    }

    @Override
    public void setSize(float size) {
        this.size = size;
        refresh();
    }

    @Override
    public void moveBy(float mx, float my) {
        super.moveBy(mx, my);
        location.offset(mx, my);
        pivotX += mx;
        pivotY += my;
        refresh();
    }

    public void refresh() {
        if (layer != null) {
            layer.invalidate();
        }
    }
}
