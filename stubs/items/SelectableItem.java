// Stand-in for the Doodle library's (cn.hzw.doodle, not served) selectable item, under the name the app's code uses.
package items;

import doodle.ItemColor;

public abstract class SelectableItem extends DrawItem {
    public abstract void setColor(ItemColor color);

    public abstract void setSize(float size);
}
