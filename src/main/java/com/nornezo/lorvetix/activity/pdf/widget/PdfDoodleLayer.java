package com.nornezo.lorvetix.activity.pdf.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.pdf.Placement;
import doodle.BaseItem;
import doodle.DoodleMode;
import doodle.ItemColor;
import doodle.ShapeType;

/** The layer over the shown PDF page: draws the page's items and the selection, takes the touches for its view, and
 * keeps the pen (shape, colour, size, mode) that new strokes are drawn with. */
public class PdfDoodleLayer extends View {
    public final PdfDoodleView host;
    public ShapeType shape = ShapeType.HAND_WRITE;
    public ItemColor color = new ItemColor(0xff000000);
    public float size = 8;
    public DoodleMode pen = DoodleMode.BRUSH;
    public boolean selectMode;
    /** The MOSAIC pen's picture: the page made coarse. */
    public Bitmap mosaic;

    public PdfDoodleLayer(Context context, PdfDoodleView host) {
        super(context);
        this.host = host;
    }

    public void setShape(ShapeType shape) {
        this.shape = shape;
    }

    public void setColor(ItemColor color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setPen(DoodleMode pen) {
        this.pen = pen;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void refresh() {
        invalidate();
    }

    public void apply() {
        refresh();
    }

    public void addItem(BaseItem item) {
        host.addItem(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Placement placement : host.placements) {
            if (placement.slot == host.page) {
                placement.target.draw(canvas);
            }
        }
        if (host.drawing != null) {
            host.drawing.draw(canvas);
        }
        if (host.drawListener != null) {
            host.drawListener.onLayerDrawn(canvas, getWidth(), getHeight(), host.page);
        }
        BaseItem selected = host.selectedItem;
        if (selected != null) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(0xff3d7bff);
            paint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
            canvas.save();
            canvas.rotate(selected.rotation, selected.pivotX, selected.pivotY);
            canvas.scale(selected.itemScale, selected.itemScale, selected.pivotX, selected.pivotY);
            canvas.drawRect(selected.bounds(), paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return host.onLayerTouch(event);
    }
}
