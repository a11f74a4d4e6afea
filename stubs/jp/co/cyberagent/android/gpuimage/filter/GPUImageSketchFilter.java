// Stand-in (see GPUImage.java): a pencil sketch: the Sobel edge strength of the grey image, inverted (dark edges on white).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSketchFilter extends GPUImageFilter {
    @Override
    public int[] filterPixels(int[] pixels, int w, int h) {
        float[] grey = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) grey[i] = luminance(pixels[i]);
        int[] out = new int[pixels.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(x - 1, 0), x1 = Math.min(x + 1, w - 1), y0 = Math.max(y - 1, 0), y1 = Math.min(y + 1, h - 1);
                float tl = grey[y0 * w + x0], t = grey[y0 * w + x], tr = grey[y0 * w + x1];
                float l = grey[y * w + x0], r = grey[y * w + x1];
                float bl = grey[y1 * w + x0], b = grey[y1 * w + x], br = grey[y1 * w + x1];
                float gx = -tl - 2 * l - bl + tr + 2 * r + br;
                float gy = -tl - 2 * t - tr + bl + 2 * b + br;
                int v = channel(1f - (float) Math.hypot(gx, gy));
                out[y * w + x] = (pixels[y * w + x] & 0xff000000) | v << 16 | v << 8 | v;
            }
        }
        return out;
    }
}
