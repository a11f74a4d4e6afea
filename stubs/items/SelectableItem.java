// Stand-in for the Doodle library's (cn.hzw.doodle, not served) selectable item, under the name the app's code uses.
package items;

import doodle.ItemColor;

public abstract class SelectableItem extends doodlecore.DoodleGestureHandler {
    public abstract void setColor(ItemColor color);

}
