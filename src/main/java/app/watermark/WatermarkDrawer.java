package app.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import options.ImageOptions;
import options.TextOptions;
import options.WatermarkPosition;

/**
 * Draws text marks onto a layer the size of baseBitmap. Each draw copies the current layerBitmap,
 * adds a mark, and makes the result both the new layer and the output. layerBitmap must be set
 * before the first draw.
 */
public final class WatermarkDrawer {
    public boolean tiled;
    public Context context;

    public Bitmap baseBitmap;
    public Bitmap outputBitmap;

    public Bitmap layerBitmap;

    public TextOptions textOptions;

    public final void applyImage(ImageOptions imageOptions) {
        // Does nothing when imageOptions or baseBitmap is null.
        boolean canDraw = imageOptions != null && baseBitmap != null;
        if (canDraw) {
            Paint paint = new Paint();
            paint.setAlpha(0);

            Bitmap bitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(layerBitmap, 0, 0, null);

            // image marks are not implemented; drawing one always fails here
            throw new NullPointerException();
        }
    }

    /**
     * Does nothing when baseBitmap or textOptions is null. Otherwise the text must be non-null,
     * and context and layerBitmap must be set.
     */
    public final void drawText(TextOptions textOptions) {
        String text = textOptions != null ? textOptions.text : null;
        WatermarkPosition watermarkPosition = textOptions != null ? textOptions.position : null;

        if (baseBitmap != null && textOptions != null) {
            Paint paint = new Paint();
            // This alpha applies when the finished mark is composited, on top of the text paint's
            // own alpha.
            paint.setAlpha(textOptions.alpha);

            Bitmap bitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
            Canvas canvas = new Canvas(bitmap);

            // The new layer starts as a copy of the current one, so earlier marks are kept.
            canvas.drawBitmap(layerBitmap, 0, 0, null);

            Bitmap mark = getTextMark(text, textOptions);
            // The fractional part is dropped: 30.7 rotates by 30 degrees.
            int rotation = (int) watermarkPosition.rotation;
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, mark.getWidth() / 2f, mark.getHeight() / 2f);

            // The rotated bitmap is sized to the rotated bounds, so it can be larger than the
            // unrotated mark.
            mark = Bitmap.createBitmap(mark, 0, 0, mark.getWidth(), mark.getHeight(), matrix, true);


            if (tiled) {
                // Tiled mode repeats the mark over the whole canvas and ignores x and y.
                paint.setShader(new BitmapShader(mark, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.drawRect(canvas.getClipBounds(), paint);
            } else {
                // x and y are fractions of the base size: x 0.5 on a 1000 px wide base puts the
                // mark's left edge at 500.
                canvas.drawBitmap(mark, (float) watermarkPosition.x * baseBitmap.getWidth(), (float) watermarkPosition.y * baseBitmap.getHeight(), paint);
            }

            // Layer and output now refer to the same bitmap object.
            layerBitmap = bitmap;
            outputBitmap = bitmap;
        }
    }

    /**
     * Renders str into a transparent bitmap sized to the text.
     */
    private Bitmap getTextMark(String str, TextOptions textOptions) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(textOptions.color);
        textPaint.setStyle(textOptions.style);

        // Alpha outside 0 to 255 is ignored, which keeps the alpha that came with color.
        if (textOptions.alpha >= 0 && textOptions.alpha <= 255) {
            textPaint.setAlpha(textOptions.alpha);
        }

        Context context = this.context;
        int v = TypedValue.COMPLEX_UNIT_DIP;
        // The size is in dp and truncated to whole pixels: 20 at density 1.5 gives 30 px.
        int px = (int) TypedValue.applyDimension(v, (float) textOptions.size, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(px);

        // A shadow is added only when the radius or either offset is non-zero.
        if (textOptions.shadowRadius != 0 || textOptions.shadowDx != 0 || textOptions.shadowDy != 0) {
            textPaint.setShadowLayer(textOptions.shadowRadius, textOptions.shadowDx, textOptions.shadowDy, textOptions.shadowColor);
        }

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStrokeWidth(5);

        float baseline = (int) (-textPaint.ascent() + 1);
        Rect r = new Rect();
        textPaint.getTextBounds(str, 0, str.length(), r);
        int textWidth = r.width();
        textWidth += 20;
        int iw = (int) (textPaint.measureText(str, 0, str.length()));
        // The width is the bounds width plus 20, capped at the advance width. Bounds 80 and
        // advance 95 give 95.
        textWidth = textWidth > iw ? iw : textWidth;
        // Wrapping at the full advance width keeps the text on one line unless it contains line
        // breaks.
        StaticLayout staticLayout = new StaticLayout(str, 0, str.length(), textPaint, iw, Layout.Alignment.ALIGN_NORMAL, 2, 2, false);
        int lineCount = staticLayout.getLineCount();
        // Each line gets descent + baseline + 3 truncated, times the line count. For example,
        // descent 5.4 and baseline 20 give 28 px per line.
        int textHeight = (int) (textPaint.descent() + baseline + 3) * lineCount;
        // The 1x1 fallback stands in when width or height is not positive, for example with empty
        // text, because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        if (textWidth > 0 && textHeight > 0) {
            bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        staticLayout.draw(canvas);
        return bitmap;
    }

}
