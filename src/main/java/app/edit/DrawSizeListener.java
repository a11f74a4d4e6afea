/*
 * Handles size the way DrawColorListener handles colour. Seek-bar progress resizes the item
 * selected by the gesture listener, or, with none selected, becomes the pen size and turns select
 * mode off. The touch callbacks do nothing.
 */
package app.edit;

import android.widget.SeekBar;

import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;
import items.SelectableItem;

public final class DrawSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final EditDrawActivity activity;

    public DrawSizeListener(EditDrawActivity editDrawActivity) {
        this.activity = editDrawActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        EditDrawActivity editDrawActivity = this.activity;
        SelectableItem selectedItem = editDrawActivity.doodleView.getDoodleTouchGestureListener().selectedItem;
        if (selectedItem == null) {
            // Unlike the colour path, the progress value i is used directly instead of being read
            // back from a control.
            editDrawActivity.doodleView.getDoodleView().setSize(i);
            editDrawActivity.setSelectMode(false);
            return;
        }
        // With a selection, the pen size and select mode stay as they are. fromUser is not
        // checked, so progress set in code also resizes the selected item.
        selectedItem.setSize(i);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
