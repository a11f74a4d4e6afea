/*
 * Sets the doodle view's shape from the index chosen in a selection highlighter and leaves select
 * mode.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditDrawActivity;
import ui.imagepick.SelectionHighlighter;

public final class DrawShapeListener implements SelectionHighlighter.SelectionListener {
    public final EditDrawActivity activity;

    public DrawShapeListener(EditDrawActivity editDrawActivity) {
        this.activity = editDrawActivity;
    }

    @Override // ui.imagepick.SelectionHighlighter.SelectionListener
    public final void onSelected(int i) {
        EditDrawActivity editDrawActivity = this.activity;
        // The index must be within EditDrawActivity.shapes, or the array access throws.
        editDrawActivity.doodleView.getDoodleView().setShape(EditDrawActivity.shapes[i]);
        editDrawActivity.setSelectMode(false);
    }
}
