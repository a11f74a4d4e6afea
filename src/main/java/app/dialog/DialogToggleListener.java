/*
 * Checked-change listener that ignores which button changed and its new state, and only asks the
 * OptionsDialog to recompute its options' enabled state.
 */
package app.dialog;

import android.widget.CompoundButton;

public final class DialogToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final OptionsDialog dialog;

    public DialogToggleListener(OptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.updateEnabledState();
    }
}
