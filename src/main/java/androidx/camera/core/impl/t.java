package androidx.camera.core.impl;

import androidx.fragment.app.FragmentActivity;

import com.nornezo.lorvetix.R;

import net.melsatia.DeniedRationaleDialog;
import permission.DeniedRationaleCallback;

import java.util.ArrayList;

/** A refused permission: offers the app's settings page (PermissionHelper.requestPermissionsSafely). */
public final class t implements DeniedRationaleCallback {
    public final Object target;

    public t(Object target) {
        this.target = target;
    }

    @Override
    public void showRationale(DeniedRationaleDialog dialog, ArrayList<String> permissions) {
        FragmentActivity activity = (FragmentActivity) target;
        dialog.show(activity.getString(R.string.tn), activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel), permissions);
    }
}
