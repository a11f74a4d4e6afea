/*
 * Routes the size seek bar either to the selected doodle or to the brush. When the touch gesture
 * listener has a selected item, only that item is resized. Otherwise the value becomes the new
 * brush size, and select mode is turned off and the view refreshed.
 */
package app.edit;

import android.widget.SeekBar;

import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleLayer;

import doodlecore.DoodleGestureHandler;

public final class MosaicSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditMosaicActivity activity;

    public MosaicSizeSeekListener(EditMosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        DoodleGestureHandler selected = this.activity.pdfContainer.getDoodleTouchGestureListener().selected;
        // With no selection the value applies to future strokes, and the view leaves select mode
        // so the next touch draws rather than picks.
        if (selected == null) {
            this.activity.pdfContainer.getDoodleView().setSize(i);
            PdfDoodleLayer doodleView = this.activity.pdfContainer.getDoodleView();
            doodleView.setSelectMode(false);
            doodleView.refresh();
            return;
        }
        // Resizing the selection leaves the brush size unchanged.
        selected.setSize(i);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
