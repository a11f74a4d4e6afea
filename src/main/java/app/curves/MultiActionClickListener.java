/*
 * Routes a click by action code. Action 0 forwards the clicked view to a curves dialog's
 * selectChannel while the dialog is attached. Action 1 finishes editing in an editor activity. Any
 * other code does nothing.
 */
package app.curves;

import android.view.View;

import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;


    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CurvesDialogFragment curvesDialogFragment = (CurvesDialogFragment) this.target;
                if (curvesDialogFragment.isAdded()) {
                    // The clicked view itself is passed on, because selectChannel picks the
                    // channel from that view's id.
                    curvesDialogFragment.selectChannel(view);
                    return;
                }
                return;
            case 1:
                EditorActivity editorActivity = (EditorActivity) this.target;
                // Clicks are ignored while the done button is disabled or the doodle view reports
                // busy, so finishEditing(false) only runs from an enabled, idle state.
                if (editorActivity.binding.doneButton.isEnabled() && !editorActivity.doodleView.isBusy()) {
                    editorActivity.finishEditing(false);
                    return;
                }
                return;
            default:
                // the grid photo picker's folder popup is dropped: GridPhotoPickerActivity is not in the tree
        }
    }
}
