// Stand-in for OpenCV's Android Utils (org.opencv:opencv, native: can't load on a JVM): bitmap <-> Mat (RGBA, 8-bit).
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        mat.create(h, w, CvType.CV_8UC4);
        for (int p = 0; p < pixels.length; p++) {
            int c = pixels[p];
            mat.data[p * 4] = (c >> 16) & 0xff;
            mat.data[p * 4 + 1] = (c >> 8) & 0xff;
            mat.data[p * 4 + 2] = c & 0xff;
            mat.data[p * 4 + 3] = (c >>> 24) & 0xff;
        }
    }

    /** Gray, RGB or RGBA pixels into the bitmap, which must be of the Mat's size. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int w = mat.cols(), h = mat.rows(), cn = mat.channels();
        if (bmp.getWidth() != w || bmp.getHeight() != h) throw new IllegalArgumentException("size");
        int[] pixels = new int[w * h];
        for (int p = 0; p < pixels.length; p++) {
            int r = v(mat.data[p * cn]);
            int g = cn == 1 ? r : v(mat.data[p * cn + 1]);
            int b = cn == 1 ? r : v(mat.data[p * cn + 2]);
            int a = cn == 4 ? v(mat.data[p * cn + 3]) : 255;
            pixels[p] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    static int v(double d) {
        return (int) Math.max(0, Math.min(255, Math.rint(d)));
    }
}
