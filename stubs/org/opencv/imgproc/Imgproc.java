// Stand-in for OpenCV's Imgproc (org.opencv:opencv, native: can't load on a JVM): the image operations used here,
// computed in Java (borders repeat the edge pixel). grabCut has no colour model: it marks the rectangle as probable
// foreground and the rest as background.
package org.opencv.imgproc;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;

import java.util.ArrayDeque;
import java.util.List;

public class Imgproc {
    public static final int COLOR_RGBA2RGB = 1, COLOR_BGRA2GRAY = 10, COLOR_RGBA2GRAY = 11;
    public static final int THRESH_BINARY = 0, THRESH_OTSU = 8;
    public static final int RETR_EXTERNAL = 0, CHAIN_APPROX_SIMPLE = 2;
    public static final int GC_BGD = 0, GC_PR_FGD = 3, GC_INIT_WITH_RECT = 0;

    public static void cvtColor(Mat src, Mat dst, int code) {
        cvtColor(src, dst, code, 0);
    }

    public static void cvtColor(Mat src, Mat dst, int code, int dstCn) {
        int n = src.rows * src.cols, cn = src.channels();
        double[] s = src.data.clone();
        if (code == COLOR_RGBA2RGB) {
            dst.create(src.rows, src.cols, CvType.CV_8UC3);
            for (int p = 0; p < n; p++) System.arraycopy(s, p * cn, dst.data, p * 3, 3);
            return;
        }
        // to gray: the first channel is blue for BGRA, red for RGBA
        double w0 = code == COLOR_BGRA2GRAY ? 0.114 : 0.299, w2 = code == COLOR_BGRA2GRAY ? 0.299 : 0.114;
        dst.create(src.rows, src.cols, CvType.CV_8UC1);
        for (int p = 0; p < n; p++) {
            dst.data[p] = Math.rint(w0 * s[p * cn] + 0.587 * s[p * cn + 1] + w2 * s[p * cn + 2]);
        }
    }

    public static void equalizeHist(Mat src, Mat dst) {
        int n = src.rows * src.cols;
        int[] hist = new int[256];
        double[] s = src.data.clone();
        for (double v : s) hist[(int) v]++;
        int[] lut = new int[256];
        int first = 0;
        while (first < 255 && hist[first] == 0) first++;
        int total = n - hist[first], sum = 0;
        for (int i = first + 1; i < 256; i++) {
            sum += hist[i];
            lut[i] = total == 0 ? i : (int) Math.rint(sum * 255.0 / total);
        }
        if (total == 0) lut[first] = first;
        dst.create(src.rows, src.cols, src.type());
        for (int i = 0; i < n; i++) dst.data[i] = lut[(int) s[i]];
    }

    public static void GaussianBlur(Mat src, Mat dst, Size ksize, double sigmaX) {
        GaussianBlur(src, dst, ksize, sigmaX, sigmaX);
    }

    public static void GaussianBlur(Mat src, Mat dst, Size ksize, double sigmaX, double sigmaY) {
        double[] s = src.data.clone();
        dst.create(src.rows, src.cols, src.type());
        System.arraycopy(s, 0, dst.data, 0, s.length);
        passes(dst, (int) ksize.width, sigmaX, true);
        passes(dst, (int) ksize.height, sigmaY <= 0 ? sigmaX : sigmaY, false);
        round(dst);
    }

    public static void blur(Mat src, Mat dst, Size ksize) {
        double[] s = src.data.clone();
        dst.create(src.rows, src.cols, src.type());
        System.arraycopy(s, 0, dst.data, 0, s.length);
        box(dst, (int) ksize.width / 2, true);
        box(dst, (int) ksize.height / 2, false);
        round(dst);
    }

    public static void erode(Mat src, Mat dst, Mat kernel) {
        morph(src, dst, false);
    }

    public static void dilate(Mat src, Mat dst, Mat kernel) {
        morph(src, dst, true);
    }

    public static double threshold(Mat src, Mat dst, double thresh, double maxval, int type) {
        double[] s = src.data.clone();
        if ((type & THRESH_OTSU) != 0) thresh = otsu(s);
        dst.create(src.rows, src.cols, src.type());
        for (int i = 0; i < s.length; i++) dst.data[i] = s[i] > thresh ? maxval : 0;
        return thresh;
    }

    /** The outer boundary pixels of each 8-connected region of non-zero pixels. */
    public static void findContours(Mat image, List<MatOfPoint> contours, Mat hierarchy, int mode, int method) {
        int w = image.cols, h = image.rows;
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || image.data[start] == 0) continue;
            MatOfPoint contour = new MatOfPoint();
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int p = queue.poll(), x = p % w, y = p / w;
                boolean edge = x == 0 || y == 0 || x == w - 1 || y == h - 1;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                        int q = ny * w + nx;
                        if (image.data[q] == 0) {
                            edge = true;
                        } else if (!seen[q]) {
                            seen[q] = true;
                            queue.add(q);
                        }
                    }
                }
                if (edge) contour.points.add(new Point(x, y));
            }
            contours.add(contour);
        }
    }

    public static Rect boundingRect(MatOfPoint points) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -1, maxY = -1;
        for (Point p : points.toList()) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        if (maxX < 0) return new Rect();
        return new Rect((int) minX, (int) minY, (int) (maxX - minX) + 1, (int) (maxY - minY) + 1);
    }

    public static void grabCut(Mat img, Mat mask, Rect rect, Mat bgdModel, Mat fgdModel, int iterCount, int mode) {
        mask.create(img.rows, img.cols, CvType.CV_8UC1);
        for (int y = 0; y < img.rows; y++) {
            for (int x = 0; x < img.cols; x++) {
                boolean inside = x >= rect.x && x < rect.x + rect.width && y >= rect.y && y < rect.y + rect.height;
                mask.data[y * img.cols + x] = inside ? GC_PR_FGD : GC_BGD;
            }
        }
    }

    static void morph(Mat src, Mat dst, boolean max) {
        int w = src.cols, h = src.rows, cn = src.channels();
        double[] s = src.data.clone();
        dst.create(h, w, src.type());
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int c = 0; c < cn; c++) {
                    double v = s[(y * w + x) * cn + c];
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int nx = Math.max(0, Math.min(w - 1, x + dx)), ny = Math.max(0, Math.min(h - 1, y + dy));
                            double n = s[(ny * w + nx) * cn + c];
                            v = max ? Math.max(v, n) : Math.min(v, n);
                        }
                    }
                    dst.data[(y * w + x) * cn + c] = v;
                }
            }
        }
    }

    static double otsu(double[] s) {
        int[] hist = new int[256];
        for (double v : s) hist[(int) Math.max(0, Math.min(255, v))]++;
        double sum = 0;
        for (int i = 0; i < 256; i++) sum += i * (double) hist[i];
        double sumB = 0, best = -1;
        int wB = 0, threshold = 0;
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            int wF = s.length - wB;
            if (wB == 0) continue;
            if (wF == 0) break;
            sumB += t * (double) hist[t];
            double mB = sumB / wB, mF = (sum - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        return threshold;
    }

    /** A Gaussian along one axis: a kernel for small sizes, three box blurs for large ones. */
    static void passes(Mat m, int ksize, double sigma, boolean horizontal) {
        if (sigma <= 0) sigma = 0.3 * ((ksize - 1) * 0.5 - 1) + 0.8;
        if (ksize <= 0) ksize = ((int) Math.rint(sigma * 6 + 1)) | 1;
        if (ksize <= 31) {
            int r = ksize / 2;
            double[] k = new double[ksize];
            double total = 0;
            for (int i = 0; i < ksize; i++) total += k[i] = Math.exp(-(i - r) * (i - r) / (2 * sigma * sigma));
            for (int i = 0; i < ksize; i++) k[i] /= total;
            convolve(m, k, horizontal);
        } else {
            int r = (int) Math.round(Math.sqrt(12 * sigma * sigma / 3 + 1) / 2);
            for (int i = 0; i < 3; i++) box(m, r, horizontal);
        }
    }

    static void convolve(Mat m, double[] k, boolean horizontal) {
        int w = m.cols, h = m.rows, cn = m.channels(), r = k.length / 2;
        int len = horizontal ? w : h, lines = horizontal ? h : w;
        double[] s = m.data.clone();
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                for (int c = 0; c < cn; c++) {
                    double v = 0;
                    for (int j = -r; j <= r; j++) {
                        int t = Math.max(0, Math.min(len - 1, i + j));
                        v += k[j + r] * s[index(horizontal, line, t, w) * cn + c];
                    }
                    m.data[index(horizontal, line, i, w) * cn + c] = v;
                }
            }
        }
    }

    static void box(Mat m, int r, boolean horizontal) {
        if (r <= 0) return;
        int w = m.cols, h = m.rows, cn = m.channels();
        int len = horizontal ? w : h, lines = horizontal ? h : w;
        double[] s = m.data.clone();
        for (int line = 0; line < lines; line++) {
            for (int c = 0; c < cn; c++) {
                double sum = 0;
                for (int j = -r; j <= r; j++) sum += s[index(horizontal, line, Math.max(0, Math.min(len - 1, j)), w) * cn + c];
                for (int i = 0; i < len; i++) {
                    m.data[index(horizontal, line, i, w) * cn + c] = sum / (2 * r + 1);
                    int out = Math.max(0, Math.min(len - 1, i - r)), in = Math.max(0, Math.min(len - 1, i + r + 1));
                    sum += s[index(horizontal, line, in, w) * cn + c] - s[index(horizontal, line, out, w) * cn + c];
                }
            }
        }
    }

    static int index(boolean horizontal, int line, int i, int w) {
        return horizontal ? line * w + i : i * w + line;
    }

    static void round(Mat m) {
        if (m.depth() != CvType.CV_8U) return;
        for (int i = 0; i < m.data.length; i++) m.data[i] = Math.max(0, Math.min(255, Math.rint(m.data[i])));
    }
}
