package app.home;

import androidx.fragment.app.FragmentActivity;

import com.nornezo.lorvetix.R;

import net.melsatia.RationaleDialog;
import permission.RationaleCallback;

import java.util.List;

/** Why the app asks for the notification permission, before it asks. */
public final class PermissionRationaleHandler implements RationaleCallback {
    public final FragmentActivity activity;

    public PermissionRationaleHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showRationale(RationaleDialog dialog, List<String> permissions) {
        dialog.show(activity.getString(R.string.tn), activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel), permissions);
    }
}
