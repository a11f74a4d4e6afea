/*
 * Reacts to doodle view events for the mosaic editor, and only acts when the drawing mode changes;
 * the start, finish, tap and deselect callbacks do nothing. On a mode change it puts the brush
 * back to freehand mosaic, sized from the editor's size seek bar.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;

import doodle.DoodleMode;
import doodle.ShapeType;
import doodlecore.Doodle;
import app.pdf.Placement;

public final class MosaicDoodleListener implements PdfDoodleView.DoodleListener {
    public final EditMosaicActivity activity;

    public MosaicDoodleListener(EditMosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDoodleStart(Placement placement) {
    }

    @Override
    public final void onDoodleFinish(Doodle doodle, boolean z) {
    }

    @Override
    public final void onDoodleTap(Placement placement) {
    }

    @Override
    public final void onDoodleDeselect(Doodle doodle) {
    }

    @Override
    public final void onModeChanged() {
        this.activity.pdfContainer.getDoodleView().setSize(this.activity.binding.sizeSeekBar.getProgress());
        this.activity.pdfContainer.getDoodleView().setShape(ShapeType.HAND_WRITE);
        // The size is set again after refreshMosaic so that the value in force when the pen
        // switches to MOSAIC matches the seek bar, whatever the refresh did in between.
        this.activity.refreshMosaic();
        this.activity.pdfContainer.getDoodleView().setSize(this.activity.binding.sizeSeekBar.getProgress());
        this.activity.pdfContainer.getDoodleView().setPen(DoodleMode.MOSAIC);
    }
}
