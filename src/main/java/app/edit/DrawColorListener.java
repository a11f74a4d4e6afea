/*
 * Applies a colour pick on the drawing screen. If the gesture listener has a selected item, the
 * pick goes to that item. Otherwise it becomes the doodle view's pen colour and select mode is
 * turned off.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;
import adapter.ColorAdapter;
import doodle.ItemColor;
import items.SelectableItem;

public final class DrawColorListener implements ColorAdapter.ColorSelectListener {
    public final EditDrawActivity activity;

    public DrawColorListener(EditDrawActivity editDrawActivity) {
        this.activity = editDrawActivity;
    }

    @Override // adapter.ColorAdapter.ColorSelectListener
    public final void onColorSelected(int i) {
        EditDrawActivity editDrawActivity = this.activity;
        SelectableItem selectedItem = editDrawActivity.doodleView.getDoodleTouchGestureListener().selectedItem;
        if (selectedItem == null) {
            // The colour is read back from the picker rather than taken from i, so the picker must
            // already hold the chosen colour when this runs.
            editDrawActivity.doodleView.getDoodleView().setColor(new ItemColor(editDrawActivity.colorPicker.getSelectedColor()));
            editDrawActivity.setSelectMode(false);
            return;
        }
        // With a selection, only that item changes, and neither the pen colour nor select mode is
        // touched.
        selectedItem.setColor(new ItemColor(editDrawActivity.colorPicker.getSelectedColor()));
    }
}
