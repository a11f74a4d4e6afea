/*
 * Flips the drawing screen's select mode on each click, reading the current state from the doodle
 * view.
 */
package app.edit;

import android.view.View;

import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;

public final class DrawToggleClickListener implements View.OnClickListener {
    public final EditDrawActivity activity;

    public DrawToggleClickListener(EditDrawActivity editDrawActivity) {
        this.activity = editDrawActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EditDrawActivity editDrawActivity = this.activity;
        editDrawActivity.setSelectMode(!editDrawActivity.doodleView.getDoodleView().selectMode);
        // The mode is read again after the switch. When it is now off, sizeController is reset to
        // its first entry, index 0, which also indexes the first shape.
        if (!editDrawActivity.doodleView.getDoodleView().selectMode) {
            editDrawActivity.sizeController.select(0);
        }
    }
}
