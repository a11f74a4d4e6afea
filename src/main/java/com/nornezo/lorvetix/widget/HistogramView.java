package com.nornezo.lorvetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws the 256-bin histograms of an image: luminance, red, green and blue, over one another. */
public class HistogramView extends View {
    private static final int[] COLORS = {0x80FFFFFF, 0x80FF0000, 0x8000FF00, 0x800000FF};
    private final Paint paint = new Paint();
    private int[][] histograms = new int[0][];

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setHistogramData(int[] luminance, int[] red, int[] green, int[] blue) {
        histograms = new int[][]{luminance, red, green, blue};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bin = getWidth() / 256f;
        for (int c = 0; c < histograms.length; c++) {
            int[] h = histograms[c];
            if (h == null) continue;
            int max = 1;
            for (int v : h) max = Math.max(max, v);
            paint.setColor(COLORS[c]);
            for (int i = 0; i < h.length; i++) {
                canvas.drawRect(i * bin, getHeight() * (1f - h[i] / (float) max), (i + 1) * bin, getHeight(), paint);
            }
        }
    }
}
