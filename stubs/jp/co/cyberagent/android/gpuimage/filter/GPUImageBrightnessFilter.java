// Stand-in (see GPUImage.java): adds the brightness (-1..1) to each colour.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter() {
        this(0f);
    }

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public int[] filterPixels(int[] pixels, int w, int h) {
        return mapColors(pixels, rgb -> {
            for (int i = 0; i < 3; i++) rgb[i] += brightness;
        });
    }
}
