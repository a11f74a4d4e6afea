package com.nornezo.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the boxes of the text blocks read from a photo over it: each item's corners are in the photo's pixels
 * (imageWidth x imageHeight), drawn where the photo lies when fitted to the view's centre.
 */
public class GoogleScanResultView extends View {
    public int imageWidth;
    public int imageHeight;
    public final ArrayList<String> texts = new ArrayList<>();
    public final ArrayList<List<Point>> boxes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GoogleScanResultView(Context context) {
        this(context, null);
    }

    public GoogleScanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#663D7BFF"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void addItem(String text, List<Point> bounds) {
        texts.add(text);
        boxes.add(bounds);
    }

    public void clear() {
        texts.clear();
        boxes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageWidth <= 0 || imageHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        float left = (getWidth() - imageWidth * scale) / 2f;
        float top = (getHeight() - imageHeight * scale) / 2f;
        for (List<Point> box : boxes) {
            if (box == null || box.isEmpty()) {
                continue;
            }
            path.reset();
            for (int i = 0; i < box.size(); i++) {
                float x = left + box.get(i).x * scale;
                float y = top + box.get(i).y * scale;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /** The OCR result page that handles a copy of a box's text (set by the result panel's setup). */
    public app.scan.ui.ViewHolderRef copyHandler;
}
