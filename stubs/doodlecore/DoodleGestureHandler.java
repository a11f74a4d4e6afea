// Stand-in for the Doodle library's (cn.hzw.doodle, not served) item type under another of the names the app's code
// uses for it (the mosaic screen's size listener reads the touched item under it).
package doodlecore;

public abstract class DoodleGestureHandler extends items.DrawItem {
    public abstract void setSize(float size);
}
