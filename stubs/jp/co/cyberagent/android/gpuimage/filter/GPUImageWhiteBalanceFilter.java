// Stand-in (see GPUImage.java): white balance at a colour temperature (5000 K by default) and tint (0): warmer than
// 5000 K lifts red and lowers blue, cooler the reverse; the tint shifts green.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private final float temperature;
    private final float tint;

    public GPUImageWhiteBalanceFilter() {
        this(5000f, 0f);
    }

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature < 5000 ? 0.0004f * (temperature - 5000f) : 0.00006f * (temperature - 5000f);
        this.tint = tint / 100f;
    }

    @Override
    public int[] filterPixels(int[] pixels, int w, int h) {
        return mapColors(pixels, rgb -> {
            rgb[0] += temperature * 0.5f;
            rgb[2] -= temperature * 0.5f;
            rgb[1] += tint * 0.5f;
        });
    }
}
