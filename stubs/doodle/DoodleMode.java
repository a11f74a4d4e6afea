// Stand-in for the Doodle library's (cn.hzw.doodle, not served) pens, under the name the app's code uses.
package doodle;

public enum DoodleMode {
    BRUSH,
    MOSAIC
}
