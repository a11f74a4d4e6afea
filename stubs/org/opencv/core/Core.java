// Stand-in for OpenCV's Core (org.opencv:opencv, native: can't load on a JVM): the per-element operations used here.
package org.opencv.core;

public class Core {
    public static final int CMP_EQ = 0;

    interface Op {
        double apply(double a, double b);
    }

    static void each(Mat a, Mat b, Mat dst, Op op) {
        double[] x = a.data.clone(), y = b.data;
        dst.create(a.rows, a.cols, a.type);
        for (int i = 0; i < x.length; i++) dst.data[i] = op.apply(x[i], y[i]);
        dst.saturate();
    }

    public static void absdiff(Mat a, Mat b, Mat dst) {
        each(a, b, dst, (x, y) -> Math.abs(x - y));
    }

    public static void subtract(Mat a, Mat b, Mat dst) {
        each(a, b, dst, (x, y) -> x - y);
    }

    public static void divide(Mat a, Mat b, Mat dst, double scale) {
        each(a, b, dst, (x, y) -> y == 0 ? 0 : x * scale / y);
    }

    /** dst = a * alpha + b */
    public static void scaleAdd(Mat a, double alpha, Mat b, Mat dst) {
        each(a, b, dst, (x, y) -> x * alpha + y);
    }

    /** dst (8-bit, one channel) = 255 where the first channel compares to the scalar, else 0. */
    public static void compare(Mat a, Scalar s, Mat dst, int cmpop) {
        int cn = a.channels();
        double[] x = a.data.clone();
        dst.create(a.rows, a.cols, CvType.CV_8UC1);
        for (int p = 0; p < a.rows * a.cols; p++) dst.data[p] = x[p * cn] == s.val[0] ? 255 : 0;
    }
}
