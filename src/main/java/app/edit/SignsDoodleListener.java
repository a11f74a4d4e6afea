/*
 * Handles doodle view events in the signature editor; only finish and tap do anything. A cancelled
 * or empty finish drops the doodle and leaves doodle mode. A tap on a placement moves the
 * selection to it.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;
import com.nornezo.lorvetix.activity.pdf.widget.PdfDoodleView;

import doodlecore.Doodle;
import app.pdf.Placement;

public final class SignsDoodleListener implements PdfDoodleView.DoodleListener {
    public final EditSignsActivity activity;

    public SignsDoodleListener(EditSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDoodleStart(Placement placement) {
    }

    @Override
    public final void onDoodleFinish(Doodle doodle, boolean z) {
        // Either a false flag or a null doodle discards the current doodle; only a true flag with
        // a doodle keeps it and the mode.
        if (!z || doodle == null) {
            this.activity.doodleView.resetDoodle();
            this.activity.doodleView.setDoodleMode(false);
        }
    }

    @Override
    public final void onDoodleTap(Placement placement) {
        if (placement != null) {
            // The old selection is cleared first, so at most one signature is selected after the
            // tap.
            this.activity.doodleView.clearSelection();
            this.activity.doodleView.setDoodleModeAndSelect(placement.target);
        }
    }

    @Override
    public final void onDoodleDeselect(Doodle doodle) {
    }

    @Override
    public final void onModeChanged() {
    }
}
