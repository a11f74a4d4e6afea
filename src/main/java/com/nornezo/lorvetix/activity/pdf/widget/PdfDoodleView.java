package com.nornezo.lorvetix.activity.pdf.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PdfFile;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.pdf.Placement;
import doodle.BaseItem;
import doodle.SignDoodle;
import doodlecore.Doodle;
import doodlecore.DoodleGestureHandler;
import doodle.BitmapItem;
import doodle.PathItem;
import items.DrawItem;
import items.SelectableItem;

/** A PDF shown a page at a time (fitted to the view; a sideways swipe turns the page while not doodling) with a
 * doodle layer over the page: strokes and shapes are drawn on it in draw mode, items are tapped, selected and dragged
 * in doodle mode; each item is kept with its page as a {@link Placement}. */
public class PdfDoodleView extends FrameLayout {
    public interface DoodleListener {
        /** An item (or null: the page) was tapped while not doodling. */
        default void onPlacementClick(Placement placement) {
        }

        default void onPlacementEdit(Placement placement) {
        }

        /** The first page is shown. */
        default void onViewReady() {
        }

        default void onSelectionChanged(DrawItem item, boolean selected) {
        }

        /** A selected item was tapped again. */
        default void onItemEdit(DrawItem item) {
        }

        default void onDoodleStart(Placement placement) {
        }

        default void onDoodleTap(Placement placement) {
        }

        default void onModeChanged() {
        }

        /** A placing ended: with the item placed, or none. */
        default void onDoodleFinish(Doodle doodle, boolean placed) {
        }

        default void onDoodleDeselect(Doodle doodle) {
        }
    }

    /** The touch state: the item selected. */
    public static final class Gesture {
        public SelectableItem selectedItem;
        public DoodleGestureHandler selected;
        public DoodleGestureHandler listener;

        public void setListener(DoodleGestureHandler listener) {
            this.listener = listener;
        }
    }

    public final ImageView pageView;
    public final PdfDoodleLayer doodleLayer;
    public final ArrayList<Placement> placements = new ArrayList<>();
    public final Gesture gesture = new Gesture();
    public DoodleListener listener;
    public OnDrawListener drawListener;
    public final PdfFile pdfFile = new PdfFile();
    public OnPageChangeListener pageListener;
    public PdfiumCore core;
    public PdfDocument document;
    public int page;
    public int pageCount;
    public int pageWidth;
    public int pageHeight;
    public boolean doodleMode;
    public boolean drawMode;
    public boolean editMode;
    public BaseItem selectedItem;
    public PathItem drawing;
    public boolean ready;
    private BaseItem dragging;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public PdfDoodleView(Context context) {
        this(context, null);
    }

    public PdfDoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(pageView, new LayoutParams(0, 0, Gravity.CENTER_HORIZONTAL));
        doodleLayer = new PdfDoodleLayer(context, this);
        addView(doodleLayer, new LayoutParams(0, 0, Gravity.CENTER_HORIZONTAL));
    }

    public void setDoodleListener(DoodleListener listener) {
        this.listener = listener;
    }

    /** Opens the PDF (with its password, if any) at the given page. */
    public void open(String path, String password, int startPage, OnPageChangeListener pageListener) throws IOException {
        this.pageListener = pageListener;
        core = new PdfiumCore(getContext());
        document = core.newDocument(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY), password);
        pageCount = core.getPageCount(document);
        page = startPage >= 0 && startPage < pageCount ? startPage : 0;
        if (getWidth() > 0) {
            showPage(page);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (document != null && w > 0 && !ready) {
            post(() -> showPage(page));
        }
    }

    public void showPage(int index) {
        if (document == null || getWidth() <= 0) {
            return;
        }
        page = index;
        float pw = core.getPageWidthPoint(document, index);
        float ph = core.getPageHeightPoint(document, index);
        float fit = Math.min(getWidth() / pw, getHeight() > 0 ? getHeight() / ph : Float.MAX_VALUE);
        pageWidth = Math.max(1, Math.round(pw * fit));
        pageHeight = Math.max(1, Math.round(ph * fit));
        Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffffffff);
        core.renderPageBitmap(document, bitmap, index, 0, 0, pageWidth, pageHeight);
        pageView.setImageBitmap(bitmap);
        pageView.setLayoutParams(new LayoutParams(pageWidth, pageHeight, Gravity.CENTER_HORIZONTAL));
        doodleLayer.setLayoutParams(new LayoutParams(pageWidth, pageHeight, Gravity.CENTER_HORIZONTAL));
        doodleLayer.invalidate();
        if (pageListener != null) {
            pageListener.onPageChanged(index, pageCount);
        }
        if (!ready) {
            ready = true;
            if (listener != null) {
                listener.onViewReady();
                listener.onModeChanged();
            }
        }
    }

    public PdfDoodleLayer getDoodleView() {
        return doodleLayer;
    }

    public Gesture getDoodleTouchGestureListener() {
        return gesture;
    }

    public List<Placement> getPdfDoodleItems() {
        return placements;
    }

    public BaseItem getSelectedDoodleItem() {
        return selectedItem;
    }

    public void setSelectedDoodleItem(BaseItem item) {
        selectedItem = item;
        gesture.selectedItem = item;
        gesture.selected = item;
        doodleLayer.invalidate();
    }

    /** Doodling on, with the item selected (its listener is told). */
    public void setDoodleModeAndSelect(BaseItem item) {
        setDoodleMode(true);
        setSelectedDoodleItem(item);
        if (listener != null) {
            listener.onSelectionChanged(item, item != null);
        }
    }

    public void setDoodleMode(boolean doodleMode) {
        this.doodleMode = doodleMode;
        if (!doodleMode) {
            setSelectedDoodleItem(null);
        }
    }

    public boolean isDrawMode() {
        return drawMode;
    }

    public void startDrawing() {
        drawMode = true;
    }

    public void stopDrawing() {
        drawMode = false;
        drawing = null;
    }

    public boolean isEditing() { return isDrawMode(); }
    public void startEditing() { startDrawing(); }
    public void stopEditing() { stopDrawing(); }

    public void enterEditMode() {
        editMode = true;
    }

    public void exitEditMode() {
        editMode = false;
    }

    /** Places the item on the page shown. */
    public void addItem(BaseItem item) {
        item.layer = doodleLayer;
        placements.add(new Placement(page, item, 0f, pageWidth));
        doodleLayer.invalidate();
    }

    /** Places a picture in the middle of the page shown. */
    public void addBitmap(Bitmap bitmap) {
        BitmapItem item = new BitmapItem(doodleLayer, bitmap, pageWidth / 2f, pageHeight / 2f);
        addItem(item);
        setSelectedDoodleItem(item);
    }

    /** The page shown as drawn on the screen (the mosaic pen's source). */
    public Bitmap getPageBitmap() {
        android.graphics.drawable.Drawable drawable = pageView.getDrawable();
        return drawable instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Draws over the page shown, after its items (the watermark preview). */
    public void setOnDrawListener(OnDrawListener drawListener) {
        this.drawListener = drawListener;
        doodleLayer.invalidate();
    }

    public PdfFile getPdfFile() {
        return pdfFile;
    }

    public float getZoom() {
        return 1f;
    }

    /** The height of a page as shown at the width of the page shown. */
    public float pageHeightAt(int index) {
        return pageWidth * core.getPageHeightPoint(document, index) / (float) core.getPageWidthPoint(document, index);
    }

    /** Places a signature in the middle of the page shown, selected. */
    public void addSign(Bitmap bitmap) {
        SignDoodle item = new SignDoodle(doodleLayer, bitmap, pageWidth / 2f, pageHeight / 2f);
        addItem(item);
        setSelectedDoodleItem(item);
        if (listener != null) {
            listener.onDoodleFinish(item, true);
        }
    }

    /** Drops the selection (its listener is told). */
    public void clearSelection() {
        BaseItem item = selectedItem;
        setSelectedDoodleItem(null);
        if (item != null && listener != null) {
            listener.onDoodleDeselect(item);
        }
    }

    /** Ends a stroke being drawn and the selection, before a save. */
    public void commit() {
        drawing = null;
        setSelectedDoodleItem(null);
    }

    public void finishDrawing() {
        commit();
    }

    /** Back to the page alone: nothing selected, doodling off. */
    public void resetDoodle() {
        drawing = null;
        setSelectedDoodleItem(null);
        exitEditMode();
    }

    /** The view as the PDF view its callers read the position of: no sideways offset, the pages above this one. */
    public PdfDoodleView getPdfView() {
        return this;
    }

    public float getCurrentXOffset() {
        return 0f;
    }

    public float getCurrentYOffset() {
        return -page * (float) pageHeight;
    }

    public Placement placementAt(float x, float y) {
        for (int i = placements.size() - 1; i >= 0; i--) {
            Placement placement = placements.get(i);
            if (placement.slot == page && placement.target.contains(x, y)) {
                return placement;
            }
        }
        return null;
    }

    boolean onLayerTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = lastX = x;
                downY = lastY = y;
                dragging = null;
                if (doodleMode && drawMode && !doodleLayer.selectMode) {
                    drawing = new PathItem(doodleLayer, doodleLayer.shape, doodleLayer.pen, doodleLayer.color,
                            doodleLayer.size, x, y);
                    drawing.mosaic = doodleLayer.mosaic;
                } else if (doodleMode && selectedItem != null && selectedItem.contains(x, y)) {
                    dragging = selectedItem;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (drawing != null) {
                    drawing.addPoint(x, y);
                    doodleLayer.invalidate();
                } else if (dragging != null) {
                    dragging.moveBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                boolean tap = Math.abs(x - downX) < 12 && Math.abs(y - downY) < 12;
                if (drawing != null) {
                    PathItem item = drawing;
                    drawing = null;
                    if (!tap) {
                        item.addPoint(x, y);
                        addItem(item);
                        if (listener != null) {
                            listener.onDoodleStart(placements.get(placements.size() - 1));
                        }
                    }
                    doodleLayer.invalidate();
                } else if (tap) {
                    onTap(x, y);
                } else if (!doodleMode && Math.abs(x - downX) > getWidth() / 4f && Math.abs(x - downX) > Math.abs(y - downY)) {
                    int next = page + (x < downX ? 1 : -1);
                    if (next >= 0 && next < pageCount) {
                        showPage(next);
                    }
                }
                dragging = null;
                return true;
            }
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        Placement placement = placementAt(x, y);
        if (!doodleMode) {
            if (listener != null) {
                listener.onPlacementClick(placement);
                listener.onDoodleTap(placement);
            }
            return;
        }
        BaseItem item = placement == null ? null : placement.target;
        if (item != null && item == selectedItem) {
            if (listener != null) {
                listener.onItemEdit(item);
            }
            return;
        }
        setSelectedDoodleItem(item);
        if (listener != null) {
            listener.onSelectionChanged(item, item != null);
            if (item == null) {
                listener.onDoodleFinish(null, false);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (document != null) {
            core.closeDocument(document);
            document = null;
        }
    }
}
