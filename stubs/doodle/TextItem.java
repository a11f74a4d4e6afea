// Stand-in for the Doodle library's (cn.hzw.doodle, not served) text item, under the name the app's code uses: a text
// placed with its top left at location, drawn with its font, size, colour, optional background, scale and turn.
package doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

public class TextItem extends BaseItem {
    public String text;
    public String fontName;
    public int textStyle;
    public Typeface typeface;
    public boolean hasBackground;

    public TextItem(View layer, String text, float size, ItemColor color, float left, float top, String fontName,
                    int textStyle, Typeface typeface, boolean hasBackground) {
        this.layer = layer;
        this.text = text;
        this.size = size;
        this.color = color;
        this.location.set(left, top);
        this.x = left;
        this.y = top;
        this.fontName = fontName;
        this.textStyle = textStyle;
        this.typeface = typeface;
        this.hasBackground = hasBackground;
        measure();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(String fontName, int textStyle, Typeface typeface, boolean hasBackground) {
        this.fontName = fontName;
        this.textStyle = textStyle;
        this.typeface = typeface;
        this.hasBackground = hasBackground;
    }

    public Paint paint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        color.applyTo(this, paint);
        paint.setTextSize(size);
        paint.setTypeface(typeface);
        return paint;
    }

    /** The text's box from its glyphs' bounds; the centre is the pivot of its scale and turn. */
    public void measure() {
        Rect rect = new Rect();
        paint().getTextBounds(text, 0, text.length(), rect);
        dx = Math.max(rect.width(), 1);
        dy = Math.max(rect.height(), 1);
        pivotX = x + dx / 2f;
        pivotY = y + dy / 2f;
    }

    public void update() {
        measure();
        refresh();
    }

    @Override
    public void setSize(float size) {
        this.size = size;
        update();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = paint();
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        canvas.save();
        canvas.rotate(rotation, pivotX, pivotY);
        canvas.scale(itemScale, itemScale, pivotX, pivotY);
        if (hasBackground) {
            Paint back = new Paint();
            back.setColor((color.value & 0x00ffffff) | 0x33000000);
            canvas.drawRect(x, y, x + dx, y + dy, back);
        }
        canvas.drawText(text, x - rect.left, y - rect.top, paint);
        canvas.restore();
    }
}
