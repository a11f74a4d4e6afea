/*
 * Keeps one object in view and plays two unrelated roles. As an er.f subscriber it acts on
 * ManageMyFileActivity, clearing the selection and refreshing the list on success or showing an
 * error toast. As a PDF draw listener it paints a PdfDoodleView's shapes onto the page being
 * drawn. Each role casts view to its own type, so only the matching role works.
 */
package com.nornezo.lorvetix.activity;

import dramerex.lq2;

import android.graphics.Canvas;
import android.view.KeyEvent;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;

import java.util.ArrayList;

import app.pdf.Placement;
import app.data.entity.MyFile;
import shape.DoodleShape;
import toast.ToastUtil;

public final class PdfDoodleLayerDrawer implements er.f, OnDrawListener {
    public final Object view;

    public PdfDoodleLayerDrawer(lq2 source) {
        // Stores the a field of the given lq2 as the view.
        view = source.a;
    }

    public PdfDoodleLayerDrawer(KeyEvent.Callback o) {
        view = o;
    }

    @Override
    public void c(Object value) {
        MyFile file = (MyFile) value;
        ManageMyFileActivity activity = (ManageMyFileActivity) view;
        // Both activity callbacks skip UI work once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.adapter.clearSelection();
            activity.refreshList();
        }
    }

    @Override
    public void e(fr.b_2 disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ManageMyFileActivity activity = (ManageMyFileActivity) view;
        if (!activity.isFinishing()) {
            ToastUtil.makeText(activity.getApplicationContext(), 0, activity.getString(R.string.fd)).show();
        }
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
        PdfDoodleView doodleView = (PdfDoodleView) view;
        ArrayList placements = doodleView.placements;
        int size = placements.size();
        int index = 0;
        while (index < size) {
            Placement placement = (Placement) placements.get(index);
            // The index moves forward before any continue, so skipped placements cannot stall the
            // loop.
            index++;
            int slot = placement.slot;
            DoodleShape shape = placement.target;
            // Only placements whose slot equals the page being drawn are painted.
            if (slot != displayedPage) {
                continue;
            }
            // A non-zero scale acts as a horizontal offset: the canvas shifts right by it, the
            // shape draws, and the shift is undone so later shapes stay in place; a scale of 40
            // draws the shape 40 units to the right.
            if (placement.scale != 0.0F) {
                canvas.translate(placement.scale, 0.0F);
                shape.draw(canvas);
                canvas.translate(-placement.scale, 0.0F);
                continue;
            }
            shape.draw(canvas);
        }

    }
}
