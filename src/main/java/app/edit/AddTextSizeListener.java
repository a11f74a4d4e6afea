/*
 * Sends seek-bar progress to the selected text item as its new size and redraws it. The touch
 * start and stop callbacks do nothing.
 */
package app.edit;

import android.widget.SeekBar;

import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;
import doodle.TextItem;

public final class AddTextSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final EditAddTextActivity activity;

    public AddTextSizeListener(EditAddTextActivity editAddTextActivity) {
        this.activity = editAddTextActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // With nothing selected, the cast passes null through and the call ends. fromUser is not
        // checked, so progress set in code, such as from an item's size on selection, also reaches
        // the selected item.
        TextItem selectedDoodleItem = (TextItem) this.activity.doodleView.getSelectedDoodleItem();
        if (selectedDoodleItem == null) {
            return;
        }
        selectedDoodleItem.setSize(i);
        selectedDoodleItem.refresh();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
