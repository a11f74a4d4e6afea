// Stand-in for the Doodle library's (cn.hzw.doodle, not served) shapes, under the name the app's code uses.
package doodle;

public enum ShapeType {
    HAND_WRITE,
    ARROW,
    LINE,
    HOLLOW_CIRCLE,
    FILL_CIRCLE,
    HOLLOW_RECT,
    FILL_RECT
}
