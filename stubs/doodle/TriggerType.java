// Stand-in for the Doodle library's (cn.hzw.doodle, not served) text item, under the name the app's code uses: the members the app reads.
package doodle;

import selection.SelectableItem;

public class TriggerType implements SelectableItem {
    public static final class Color {
        public int value;

        public Color(int value) {
            this.value = value;
        }
    }

    public String text;
    public float size;
    public Color color;
    public int opacity;
    public int position;
    public String bold;
    public int italic;
    public boolean rightToLeft;

    public TriggerType(String text, float size, int color) {
        this.text = text;
        this.size = size;
        this.color = new Color(color);
    }
}
