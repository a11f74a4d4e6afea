// Stand-in for OpenCV's Rect (org.opencv:opencv, native: can't load on a JVM).
package org.opencv.core;

public class Rect {
    public int x, y, width, height;

    public Rect() {
    }

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
