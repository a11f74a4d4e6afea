// Stand-in for the Doodle library's (cn.hzw.doodle, not served) DoodleView: shows a bitmap, draws finger strokes on it,
// turns it by 90 degrees, undoes strokes and renders the result; only the members the app calls.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import selection.SelectableItem;

public class DoodleView extends View {
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private int rotation;
    private Path current;
    /** The drawn items, in drawing order (strokes as Paths). */
    public final ArrayList v = new ArrayList();
    public SelectableItem selectedItem;
    private boolean busy;

    public DoodleView(Context context, Bitmap bitmap, float strokeWidth, int color) {
        super(context);
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
    }

    public int getDoodleRotation() {
        return rotation;
    }

    public void setDoodleRotation(int degrees) {
        rotation = ((degrees % 360) + 360) % 360;
        refresh();
    }

    public boolean isBusy() {
        return busy;
    }

    public void undo() {
        if (!v.isEmpty()) {
            v.remove(v.size() - 1);
            refresh();
        }
    }

    public void refresh() {
        invalidate();
    }

    /** The image with its strokes, turned by the view's rotation (to a right angle). */
    public Bitmap save() {
        busy = true;
        Bitmap drawn = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(drawn);
        for (Object path : v) {
            canvas.drawPath((Path) path, paint);
        }
        int turns = Math.round(rotation / 90f) * 90;
        Matrix turn = new Matrix();
        turn.setRotate(turns);
        Bitmap result = Bitmap.createBitmap(drawn, 0, 0, drawn.getWidth(), drawn.getHeight(), turn, true);
        busy = false;
        return result;
    }

    private void updateMatrix() {
        matrix.reset();
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.postRotate(rotation, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Object path : v) {
            canvas.drawPath((Path) path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        updateMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(point[0], point[1]);
                v.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(point[0], point[1]);
                }
                break;
            default:
                current = null;
                break;
        }
        refresh();
        return true;
    }
}
