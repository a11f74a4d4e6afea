// Stand-in for OpenCV's MatOfPoint (org.opencv:opencv, native: can't load on a JVM): a contour's points.
package org.opencv.core;

import java.util.ArrayList;
import java.util.List;

public class MatOfPoint extends Mat {
    public final List<Point> points = new ArrayList<>();

    public List<Point> toList() {
        return points;
    }
}
