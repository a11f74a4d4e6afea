/*
 * Check-change listener for a SettingsFragment switch that starts the lock flow through
 * SettingsFragment.launchLock.
 */
package app.scan.ui;

import android.widget.CompoundButton;

import com.allen.library.SuperTextView;

public final class BatchCheckChangeListener implements SuperTextView.f {
    public final SettingsFragment fragment;

    public BatchCheckChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The isPressed check limits this to changes made while the user is pressing the button,
        // so state set from code does not start the lock.
        if (compoundButton.isPressed()) {
            SettingsFragment.launchLock(fragment);
        }
    }
}
