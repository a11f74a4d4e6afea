// Stand-in for OpenCV's Mat (org.opencv:opencv, native: can't load on a JVM): a matrix of rows x cols pixels of
// 1-4 channels, kept as doubles; 8-bit matrices are saturated to 0..255.
package org.opencv.core;

public class Mat {
    public int rows, cols, type;
    public double[] data = new double[0];

    public Mat() {
    }

    public Mat(int rows, int cols, int type) {
        create(rows, cols, type);
    }

    public Mat(Size size, int type, Scalar value) {
        create((int) size.height, (int) size.width, type);
        int cn = channels();
        for (int i = 0; i < data.length; i++) data[i] = value.val[i % cn];
    }

    public void create(int rows, int cols, int type) {
        if (this.rows == rows && this.cols == cols && this.type == type && data.length == rows * cols * CvType.channels(type)) return;
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        data = new double[rows * cols * CvType.channels(type)];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int height() {
        return rows;
    }

    public int width() {
        return cols;
    }

    public int type() {
        return type;
    }

    public int channels() {
        return CvType.channels(type);
    }

    public int depth() {
        return CvType.depth(type);
    }

    public boolean empty() {
        return data.length == 0;
    }

    public Size size() {
        return new Size(cols, rows);
    }

    public void release() {
        rows = cols = 0;
        data = new double[0];
    }

    /** Copies into {@code dst} converted to the depth of {@code rtype} (the channels stay). */
    public void convertTo(Mat dst, int rtype) {
        double[] src = data.clone();
        dst.create(rows, cols, CvType.makeType(CvType.depth(rtype), channels()));
        System.arraycopy(src, 0, dst.data, 0, src.length);
        dst.saturate();
    }

    /** Copies the pixels whose mask value is not 0 into {@code dst}, which must be of this size and type. */
    public void copyTo(Mat dst, Mat mask) {
        dst.create(rows, cols, type);
        int cn = channels();
        for (int p = 0; p < rows * cols; p++) {
            if (mask.data[p * mask.channels()] != 0) System.arraycopy(data, p * cn, dst.data, p * cn, cn);
        }
    }

    public void copyTo(Mat dst) {
        double[] src = data.clone();
        dst.create(rows, cols, type);
        System.arraycopy(src, 0, dst.data, 0, src.length);
    }

    void saturate() {
        if (depth() != CvType.CV_8U) return;
        for (int i = 0; i < data.length; i++) data[i] = Math.max(0, Math.min(255, Math.rint(data[i])));
    }
}
