/*
 * Serves two roles through one held object. Its a method opens the Wi-Fi transfer screen from a
 * SettingsFragment, and rejectTarget throws an IoFailureException built from the held string.
 */
package app.scan.ui;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.activity.WifiTransferActivity;

import app.home.ActivityUtils;
import errors.IoFailureException;
import reflect.ObjectFactory;

public final class WifiTransferItemListener implements SuperTextView.e_2, ObjectFactory {
    /**
     * Must be a SettingsFragment when a runs and a String when rejectTarget runs, so each instance
     * is usable in only one of the two roles.
     */
    public final Object target;

    @Override
    public Object rejectTarget() {
        String str = (String) this.target;
        throw new IoFailureException(str);
    }

    public WifiTransferItemListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void a() {
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        Intent intent = new Intent(settingsFragment.getActivity(), WifiTransferActivity.class);
        ActivityUtils.startActivityOnUi(settingsFragment.getActivity(), intent, -1);
    }
}
