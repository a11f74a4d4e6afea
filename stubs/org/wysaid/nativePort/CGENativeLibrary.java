// Stand-in for the wysaid GPUImage library's native port (org.wysaid:gpuimage-plus, JNI/OpenGL: can't load on a JVM):
// the "@curve" effect of a config, applied on the CPU with straight lines between the control points
// ("@curve RGB(x, y)(x, y) R(...) G(...) B(...)", 0..255). Anything else in the config is left out.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CGENativeLibrary {
    private static final Pattern CHANNEL = Pattern.compile("(RGB|R|G|B)\\s*((?:\\(\\s*\\d+\\s*,\\s*\\d+\\s*\\)\\s*)+)");
    private static final Pattern POINT = Pattern.compile("\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)");

    /** A new bitmap: the source through the config's curves, mixed with the source by intensity (0..1). */
    public static Bitmap cgeFilterImage_MultipleEffects(Bitmap source, String config, float intensity) {
        int[][] lut = new int[4][256];
        for (int c = 0; c < 4; c++) {
            for (int i = 0; i < 256; i++) lut[c][i] = i;
        }
        int at = config.indexOf("@curve");
        if (at >= 0) {
            Matcher m = CHANNEL.matcher(config.substring(at + 6));
            while (m.find()) {
                int c = "RGB".equals(m.group(1)) ? 0 : "R".equals(m.group(1)) ? 1 : "G".equals(m.group(1)) ? 2 : 3;
                lut[c] = curve(m.group(2));
            }
        }
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int[] rgb = {p >> 16 & 0xff, p >> 8 & 0xff, p & 0xff};
            for (int k = 0; k < 3; k++) {
                int v = lut[0][lut[k + 1][rgb[k]]];
                rgb[k] = Math.round(rgb[k] + (v - rgb[k]) * intensity);
            }
            pixels[i] = (p & 0xff000000) | rgb[0] << 16 | rgb[1] << 8 | rgb[2];
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    static int[] curve(String spec) {
        java.util.TreeMap<Integer, Integer> points = new java.util.TreeMap<>();
        Matcher m = POINT.matcher(spec);
        while (m.find()) {
            points.put(Math.min(255, Integer.parseInt(m.group(1))), Math.min(255, Integer.parseInt(m.group(2))));
        }
        points.putIfAbsent(0, points.firstEntry().getValue());
        points.putIfAbsent(255, points.lastEntry().getValue());
        int[] lut = new int[256];
        for (int i = 0; i < 256; i++) {
            java.util.Map.Entry<Integer, Integer> lo = points.floorEntry(i), hi = points.ceilingEntry(i);
            lut[i] = lo.getKey().equals(hi.getKey()) ? lo.getValue()
                    : lo.getValue() + (hi.getValue() - lo.getValue()) * (i - lo.getKey()) / (hi.getKey() - lo.getKey());
        }
        return lut;
    }
}
