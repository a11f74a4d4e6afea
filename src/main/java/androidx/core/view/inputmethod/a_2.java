package androidx.core.view.inputmethod;

import androidx.fragment.app.FragmentActivity;

import com.nornezo.lorvetix.R;

import net.melsatia.RationaleDialog;
import permission.RationaleCallback;

import java.util.List;

/** Why the app asks for a permission, before it asks (PermissionHelper.requestPermissionsSafely). */
public final class a_2 implements RationaleCallback {
    public final Object target;

    public a_2(Object target) {
        this.target = target;
    }

    @Override
    public void showRationale(RationaleDialog dialog, List<String> permissions) {
        FragmentActivity activity = (FragmentActivity) target;
        dialog.show(activity.getString(R.string.tn), activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel), permissions);
    }
}
