// Stand-in for OpenCV's Size (org.opencv:opencv, native: can't load on a JVM).
package org.opencv.core;

public class Size {
    public double width, height;

    public Size() {
    }

    public Size(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
