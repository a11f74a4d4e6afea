// Stand-in for the Doodle library's (cn.hzw.doodle, not served) stroke item, under the name the app's code uses: a
// finger stroke or a shape (line, arrow, circle, rectangle) between its first and last points, in its pen's colour and
// size; its box (x, y, dx, dy) holds the whole stroke, and getBitmap() renders the stroke over that box.
package doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

public class PathItem extends BaseItem implements BitmapDoodle {
    public final ShapeType shape;
    public final DoodleMode pen;
    public final ArrayList<PointF> points = new ArrayList<>();
    /** The MOSAIC pen's picture (the page made coarse), which its stroke shows. */
    public Bitmap mosaic;

    public PathItem(View layer, ShapeType shape, DoodleMode pen, ItemColor color, float size, float startX, float startY) {
        this.layer = layer;
        this.shape = shape;
        this.pen = pen;
        this.color = color;
        this.size = size;
        this.location.set(startX, startY);
        addPoint(startX, startY);
    }

    public void addPoint(float px, float py) {
        points.add(new PointF(px, py));
        measure();
    }

    public void measure() {
        PointF first = points.get(0);
        RectF r = new RectF(first.x, first.y, first.x, first.y);
        for (PointF p : points) {
            r.union(p.x, p.y);
        }
        if (shape == ShapeType.HOLLOW_CIRCLE || shape == ShapeType.FILL_CIRCLE) {
            PointF last = points.get(points.size() - 1);
            float radius = (float) Math.hypot(last.x - first.x, last.y - first.y);
            r.set(first.x - radius, first.y - radius, first.x + radius, first.y + radius);
        }
        float pad = size / 2f + (shape == ShapeType.ARROW ? size * 3 : 0) + 1;
        r.inset(-pad, -pad);
        x = r.left;
        y = r.top;
        dx = r.width();
        dy = r.height();
        pivotX = r.centerX();
        pivotY = r.centerY();
    }

    @Override
    public void moveBy(float mx, float my) {
        for (PointF p : points) {
            p.offset(mx, my);
        }
        super.moveBy(mx, my);
    }

    @Override
    public void setSize(float size) {
        this.size = size;
        measure();
        refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        color.applyTo(this, paint);
        paint.setStrokeWidth(size);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        boolean fill = shape == ShapeType.FILL_CIRCLE || shape == ShapeType.FILL_RECT;
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        if (pen == DoodleMode.MOSAIC && mosaic != null) {
            paint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        PointF a = points.get(0);
        PointF b = points.get(points.size() - 1);
        switch (shape) {
            case HAND_WRITE: {
                Path path = new Path();
                path.moveTo(a.x, a.y);
                for (PointF p : points) {
                    path.lineTo(p.x, p.y);
                }
                canvas.drawPath(path, paint);
                break;
            }
            case ARROW: {
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                double angle = Math.atan2(b.y - a.y, b.x - a.x);
                float head = size * 3;
                for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                    canvas.drawLine(b.x, b.y, (float) (b.x + head * Math.cos(angle + side)),
                            (float) (b.y + head * Math.sin(angle + side)), paint);
                }
                break;
            }
            case LINE:
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                break;
            case HOLLOW_CIRCLE:
            case FILL_CIRCLE:
                canvas.drawCircle(a.x, a.y, (float) Math.hypot(b.x - a.x, b.y - a.y), paint);
                break;
            default:
                canvas.drawRect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y), paint);
        }
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(dx)), Math.max(1, Math.round(dy)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-x, -y);
        draw(canvas);
        return bitmap;
    }
}
