/*
 * Redraws the mosaic effect on every progress change of a seek bar, whether the user or code moved
 * it, since the fromUser flag is ignored.
 */
package app.edit;

import android.widget.SeekBar;

import com.nornezo.lorvetix.activity.pdf.edit.EditMosaicActivity;

public final class MosaicProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final EditMosaicActivity activity;

    public MosaicProgressListener(EditMosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        activity.refreshMosaic();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
