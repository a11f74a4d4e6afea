/*
 * When a settings switch turns on, shows an icon choice dialog with two icons and their matching
 * labels. LockTypeResultSelector receives the choice, and a second callback is built with the
 * fragment.
 */
package app.scan.ui;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

import java.util.Arrays;

public final class ChoiceDialogListener implements SuperTextView.f {
    public final SettingsFragment fragment;

    public ChoiceDialogListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch off does nothing. Unlike CameraToggleListener, changes made from code
        // are not filtered, so checking the switch in code also opens the dialog.
        if (!isChecked) {
            return;
        }
        SettingsFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        String title = fragment.getString(R.string.mf);
        DialogUtils.showIconChoiceDialog(
                activity,
                title,
                Arrays.asList(R.drawable.mt, R.drawable.n4),
                Arrays.asList(fragment.getString(R.string.ua), fragment.getString(R.string.vn)),
                new LockTypeResultSelector(fragment),
                new com.appsflyer.internal.o0_2(fragment, 2)
        );
    }
}
