// Stand-in (see GPUImage.java): stretches each colour away from mid-grey by the contrast (0..4, 1.2 by default).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    private final float contrast;

    public GPUImageContrastFilter() {
        this(1.2f);
    }

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public int[] filterPixels(int[] pixels, int w, int h) {
        return mapColors(pixels, rgb -> {
            for (int i = 0; i < 3; i++) rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
        });
    }
}
