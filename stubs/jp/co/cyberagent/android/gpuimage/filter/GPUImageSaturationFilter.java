// Stand-in (see GPUImage.java): mixes each colour with its luminance by the saturation (0..2, 1 by default).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private final float saturation;

    public GPUImageSaturationFilter() {
        this(1.0f);
    }

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public int[] filterPixels(int[] pixels, int w, int h) {
        return mapColors(pixels, rgb -> {
            float l = rgb[0] * 0.2125f + rgb[1] * 0.7154f + rgb[2] * 0.0721f;
            for (int i = 0; i < 3; i++) rgb[i] = l + (rgb[i] - l) * saturation;
        });
    }
}
