// Stand-in for OpenCV's Point (org.opencv:opencv, native: can't load on a JVM).
package org.opencv.core;

public class Point {
    public double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
