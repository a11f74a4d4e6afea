/*
 * Alert dialog whose four option views follow its enable checkbox; DialogToggleListener calls
 * updateEnabledState on each toggle, so binding must be assigned before the box can first change.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.binding2.OptionsBinding;

public final class OptionsDialog extends AlertDialog {

    public int mode;

    public OptionsBinding binding;

    /**
     * Checked enables all four options and unchecked disables all four, so they never differ from
     * one another.
     */
    public final void updateEnabledState() {
        boolean enabled = binding.enableBox.isChecked();
        if (enabled) {
            binding.firstOption.setEnabled(true);
            binding.thirdOption.setEnabled(true);
            binding.fourthOption.setEnabled(true);
            binding.secondOption.setEnabled(true);
        } else {
            binding.firstOption.setEnabled(false);
            binding.thirdOption.setEnabled(false);
            binding.fourthOption.setEnabled(false);
            binding.secondOption.setEnabled(false);
        }
    }

    public OptionsDialog(Context context) {
        super(context);
    }
}
