package com.nornezo.lorvetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The tone curve of four channels (0: RGB, 1: red, 2: green, 3: blue) on a 256 x 256 grid. A touch adds a control point
 * to the channel shown, or drags the nearest one; points are kept in grid units, y downwards (0 is the top).
 */
public class CurvesView extends View {
    public interface CurvesChangeListener {
        default void onCurvesChanged(int channel) {
        }
    }

    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.GREEN, Color.BLUE};
    private final ArrayList<Point>[] points = new ArrayList[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int channel;
    private Point dragged;
    private CurvesChangeListener listener;

    public CurvesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 4; i++) points[i] = new ArrayList<>();
        paint.setStrokeWidth(3f);
    }

    public void setChannel(int channel) {
        this.channel = channel;
        invalidate();
    }

    public void setListener(CurvesChangeListener listener) {
        this.listener = listener;
    }

    public ArrayList<Point>[] getChannelControlPoints() {
        return points;
    }

    public void resetChannel(int channel) {
        points[channel].clear();
        invalidate();
    }

    /** Adds a control point at grid (x, y), keeping the channel's points ordered by x; one per x. */
    public Point addPoint(int channel, int x, int y) {
        x = Math.max(0, Math.min(255, x));
        y = Math.max(0, Math.min(255, y));
        ArrayList<Point> list = points[channel];
        int at = 0;
        while (at < list.size() && list.get(at).x < x) at++;
        if (at < list.size() && list.get(at).x == x) {
            list.get(at).y = y;
            return list.get(at);
        }
        Point point = new Point(x, y);
        list.add(at, point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) return false;
        int x = Math.round(event.getX() * 255f / getWidth());
        int y = Math.round(event.getY() * 255f / getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (Point p : points[channel]) {
                    if (Math.abs(p.x - x) < 12 && Math.abs(p.y - y) < 12) dragged = p;
                }
                if (dragged == null) dragged = addPoint(channel, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    points[channel].remove(dragged);
                    dragged = addPoint(channel, x, y);
                }
                break;
            default:
                dragged = null;
        }
        invalidate();
        if (listener != null) listener.onCurvesChanged(channel);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sx = getWidth() / 255f, sy = getHeight() / 255f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, getHeight(), getWidth(), 0, paint);
        paint.setColor(COLORS[channel]);
        Path path = new Path();
        path.moveTo(0, getHeight());
        for (Point p : points[channel]) path.lineTo(p.x * sx, p.y * sy);
        path.lineTo(getWidth(), 0);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Point p : points[channel]) canvas.drawCircle(p.x * sx, p.y * sy, 8f, paint);
    }
}
