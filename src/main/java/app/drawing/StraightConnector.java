package app.drawing;

import dramerex.jb1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import connector.ConnectorEnd;
import connector.DrawContext;

public class StraightConnector  {

    /**
     * Draws one straight line between the centres of the two end views. View edges are relative to
     * the parent, so the line is drawn in the parent's coordinates.
     */
    public void draw(DrawContext drawContext) {
        Canvas canvas = drawContext.canvas;

        ConnectorEnd start = drawContext.start;
        ConnectorEnd end = drawContext.end;

        Paint paint = drawContext.paint;
        Path path = drawContext.path;

        View startView = start.view;
        View endView = end.view;
        Context context = startView.getContext();

        // Paint and path are shared through drawContext, so both are reset first; otherwise
        // settings or segments from an earlier connector would carry over.
        paint.reset();
        path.reset();

        paint.setColor(0xFFFF00FF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(jb1.c(context, 3));
        paint.setAntiAlias(true);

        // Integer division rounds the centre down: left 10 and right 15 give 12.
        int startX = (startView.getLeft() + startView.getRight()) / 2;
        int startY = (startView.getTop() + startView.getBottom()) / 2;
        int endX = (endView.getLeft() + endView.getRight()) / 2;
        int endY = (endView.getTop() + endView.getBottom()) / 2;

        path.moveTo(startX, startY);
        path.lineTo(endX, endY);

        canvas.drawPath(path, paint);
    }
}
