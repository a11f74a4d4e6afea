// Stand-in (see GPUImage.java): each pixel becomes its luminance (grey).
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageLuminanceFilter extends GPUImageFilter {
    @Override
    public int[] filterPixels(int[] pixels, int w, int h) {
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int g = channel(luminance(pixels[i]));
            out[i] = (pixels[i] & 0xff000000) | g << 16 | g << 8 | g;
        }
        return out;
    }
}
