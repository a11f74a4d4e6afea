package app.drawing;

import dramerex.jb1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import connector.ConnectorEnd;
import connector.DrawContext;
import geometry.PointHelper;

/**
 * Draws a cubic curve that leaves one edge of the start view and meets the facing edge of the end
 * view. Unknown side codes fall back to the straight centre-to-centre line.
 */
public final class CurvedConnector extends StraightConnector {
    public int color = Color.parseColor("#055287");
    /**
     * Read on every draw, so a change applies to the next drawn frame.
     */
    public int strokeWidth = 3;

    @Override public final void draw(DrawContext drawContext) {
        Canvas canvas = drawContext.canvas;

        ConnectorEnd start = drawContext.start;
        ConnectorEnd end = drawContext.end;

        Paint paint = drawContext.paint;
        Path path = drawContext.path;

        // The side code is taken from the end of the connector, not the start.
        int animationType = end.side;
        View startView = start.view;
        View endView = end.view;
        Context context = startView.getContext();

        PointF startPoint;
        PointF endPoint;
        PointF c1;
        PointF c2;

        // side code: 0 leaves rightwards, 3 leftwards, 1 downwards, 4 upwards; others draw a straight line
        if (animationType == 0) {
            startPoint = PointHelper.point(startView.getRight(), (startView.getTop() + startView.getBottom()) / 2F);
            endPoint = PointHelper.point(endView.getLeft(), (endView.getTop() + endView.getBottom()) / 2F);
            // The first control point lies a fixed distance past the start edge, so the curve
            // leaves at a right angle to that edge.
            c1 = PointHelper.point(startPoint.x + jb1.c(context, 15), startPoint.y);
            // The second control point takes the start's x and the end's y, which bends the curve
            // onto the end's row before it arrives.
            c2 = PointHelper.point(startPoint.x, endPoint.y);
        } else if (animationType == 3) {
            startPoint = PointHelper.point(startView.getLeft(), (startView.getTop() + startView.getBottom()) / 2F);
            endPoint = PointHelper.point(endView.getRight(), (endView.getTop() + endView.getBottom()) / 2F);
            c1 = PointHelper.point(startPoint.x - jb1.c(context, 15), startPoint.y);
            c2 = PointHelper.point(startPoint.x, endPoint.y);
        } else if (animationType == 1) {
            startPoint = PointHelper.point((startView.getLeft() + startView.getRight()) / 2F, startView.getBottom());
            endPoint = PointHelper.point((endView.getLeft() + endView.getRight()) / 2F, endView.getTop());
            c1 = PointHelper.point(startPoint.x, startPoint.y + jb1.c(context, 15));
            // This is the vertical case, with the axes swapped: the end's x and the start's y.
            c2 = PointHelper.point(endPoint.x, startPoint.y);

        } else if (animationType == 4) {
            startPoint = PointHelper.point((startView.getLeft() + startView.getRight()) / 2F, startView.getTop());
            endPoint = PointHelper.point((endView.getLeft() + endView.getRight()) / 2F, endView.getBottom());
            c1 = PointHelper.point(startPoint.x, startPoint.y - jb1.c(context, 15));
            c2 = PointHelper.point(endPoint.x, startPoint.y);
        } else {
            // The parent sets up paint and path itself and uses its own fixed colour, so color and
            // strokeWidth are ignored here.
            super.draw(drawContext);
            return;
        }

        paint.reset();
        path.reset();

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(jb1.c(context, strokeWidth));
        paint.setAntiAlias(true);

        path.moveTo(startPoint.x, startPoint.y);
        path.cubicTo(c1.x, c1.y, c2.x, c2.y, endPoint.x, endPoint.y);

        // Points are handed back only after cubicTo has copied their coordinates into the path.
        // None of them may be used after this.
        PointHelper.recycle(startPoint);
        PointHelper.recycle(c1);
        PointHelper.recycle(c2);
        PointHelper.recycle(endPoint);

        canvas.drawPath(path, paint);
    }


}
