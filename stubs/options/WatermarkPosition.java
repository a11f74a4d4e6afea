// Stand-in for the AndroidWM watermark library's mark position (not served): x and y as fractions of the picture,
// rotation in degrees.
package options;

public class WatermarkPosition {
    public double x;
    public double y;
    public double rotation;

    public WatermarkPosition(double x, double y, double rotation) {
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }
}
