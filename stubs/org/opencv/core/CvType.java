// Stand-in for OpenCV's CvType (org.opencv:opencv, native: can't load on a JVM): the type codes used here.
package org.opencv.core;

public final class CvType {
    public static final int CV_8U = 0, CV_32F = 5;
    public static final int CV_8UC1 = 0, CV_8UC3 = 16, CV_8UC4 = 24, CV_32FC1 = 5;

    public static int makeType(int depth, int channels) {
        return depth + ((channels - 1) << 3);
    }

    public static int channels(int type) {
        return (type >> 3) + 1;
    }

    public static int depth(int type) {
        return type & 7;
    }
}
