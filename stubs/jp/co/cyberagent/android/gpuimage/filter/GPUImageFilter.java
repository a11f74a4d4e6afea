// Stand-in for GPUImage's base filter (see GPUImage.java): no shader runs; filterPixels is the filter's effect on the
// CPU (the base filter passes the pixels through, as its shaders do). Subclasses keep the real constructors.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    public GPUImageFilter() {
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
    }

    public void onInit() {
    }

    public void onInitialized() {
    }

    public int getProgram() {
        return 0;
    }

    protected void setFloat(int location, float value) {
    }

    /** The filtered pixels (ARGB, row by row) of a w x h image. */
    public int[] filterPixels(int[] pixels, int w, int h) {
        return pixels.clone();
    }

    /** Applies {@code f} to each pixel's red, green and blue (0..1), keeping alpha. */
    static int[] mapColors(int[] pixels, ColorFunction f) {
        int[] out = new int[pixels.length];
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[0] = (p >> 16 & 0xff) / 255f;
            rgb[1] = (p >> 8 & 0xff) / 255f;
            rgb[2] = (p & 0xff) / 255f;
            f.apply(rgb);
            out[i] = (p & 0xff000000) | channel(rgb[0]) << 16 | channel(rgb[1]) << 8 | channel(rgb[2]);
        }
        return out;
    }

    static int channel(float v) {
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
    }

    static float luminance(int p) {
        return ((p >> 16 & 0xff) * 0.2125f + (p >> 8 & 0xff) * 0.7154f + (p & 0xff) * 0.0721f) / 255f;
    }

    interface ColorFunction {
        void apply(float[] rgb);
    }
}
