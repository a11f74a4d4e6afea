// Stand-in (see GPUImage.java): sharpens with the 3x3 kernel centre 1 + 4s, edges -s (s = sharpness, -4..4).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
    private final float sharpness;

    public GPUImageSharpenFilter() {
        this(0f);
    }

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public int[] filterPixels(int[] pixels, int w, int h) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = pixels[y * w + x];
                int l = pixels[y * w + Math.max(x - 1, 0)], r = pixels[y * w + Math.min(x + 1, w - 1)];
                int t = pixels[Math.max(y - 1, 0) * w + x], b = pixels[Math.min(y + 1, h - 1) * w + x];
                int argb = c & 0xff000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float v = ((c >> shift & 0xff) * (1 + 4 * sharpness)
                            - sharpness * ((l >> shift & 0xff) + (r >> shift & 0xff) + (t >> shift & 0xff) + (b >> shift & 0xff))) / 255f;
                    argb |= channel(v) << shift;
                }
                out[y * w + x] = argb;
            }
        }
        return out;
    }
}
