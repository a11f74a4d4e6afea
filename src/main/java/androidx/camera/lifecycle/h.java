package androidx.camera.lifecycle;

import androidx.fragment.app.FragmentActivity;

import com.nornezo.lorvetix.R;

import net.melsatia.DeniedRationaleDialog;
import permission.DeniedRationaleCallback;

import java.util.ArrayList;

/** A refused notification permission: offers the app's settings page (PermissionHelper.requestNotificationPermission). */
public final class h implements DeniedRationaleCallback {
    public final Object target;

    public h(Object target) {
        this.target = target;
    }

    @Override
    public void showRationale(DeniedRationaleDialog dialog, ArrayList<String> permissions) {
        FragmentActivity activity = (FragmentActivity) target;
        dialog.show(activity.getString(R.string.tn), activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel), permissions);
    }
}
