/*
 * Applies a colour picked in the colour adapter to the text item currently selected in the
 * activity's doodle view, then redraws that item; with nothing selected the pick is ignored.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditAddTextActivity;
import adapter.ColorAdapter;
import doodle.BaseItem;
import doodle.ItemColor;
import doodle.TextItem;
import items.DrawItem;

public final class AddTextColorListener implements ColorAdapter.ColorSelectListener {
    public final EditAddTextActivity activity;

    public AddTextColorListener(EditAddTextActivity editAddTextActivity) {
        this.activity = editAddTextActivity;
    }

    @Override // adapter.ColorAdapter.ColorSelectListener
    public final void onColorSelected(int i) {
        DrawItem selectedDoodleItem = this.activity.doodleView.getSelectedDoodleItem();
        if (selectedDoodleItem == null) {
            return;
        }
        // The cast assumes the selected item is a TextItem, and refresh is what makes the new
        // colour show on screen.
        BaseItem baseItem = (TextItem) selectedDoodleItem;
        baseItem.setColor(new ItemColor(i));
        baseItem.refresh();
    }
}
