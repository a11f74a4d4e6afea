/*
 * Reacts to a settings switch only when the user pressed it. The new state goes to setEnabled on
 * CloudFileCache's current task, together with a callback built around this listener. Turning the
 * switch off first calls runStartupTask on the activity.
 */
package app.scan.ui;

import android.widget.CompoundButton;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.activity.MainActivity;

import app.cloud.signin.CloudFileCache;

public final class CameraToggleListener implements SuperTextView.f {
    public final SettingsFragment fragment;

    public CameraToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out checked changes made from code, such as restoring the switch's
        // saved state.
        if (buttonView.isPressed()) {
            SettingsFragment fragment = this.fragment;
            // The host is cast to MainActivity, so this listener only works in a fragment hosted
            // by MainActivity.
            BaseActivity activity = (MainActivity) fragment.getActivity();
            if (isChecked) {
                CloudFileCache.getCurrentTask().setEnabled((MainActivity) fragment.getActivity(), isChecked, new androidx.camera.camera2.internal.j3_2(this, 3));
            } else {
                activity.runStartupTask();
                CloudFileCache.getCurrentTask().setEnabled((MainActivity) fragment.getActivity(), isChecked, new com.unity3d.ads.core.domain.x_2(this, activity, 2));
            }
        }
    }
}
