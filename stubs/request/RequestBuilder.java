// Stand-in for the PermissionX runtime-permission library (not served), under the names the app calls: asks for
// permissions through the activity's result registry, with the optional rationale and denied-permission dialogs.
package request;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import net.melsatia.DeniedRationaleDialog;
import net.melsatia.RationaleDialog;
import permission.DeniedRationaleCallback;
import permission.RationaleCallback;
import permission.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class RequestBuilder {
    public FragmentActivity activity;

    public Request forPermissions(String... permissions) {
        return new Request(activity, Arrays.asList(permissions));
    }

    public static final class Request {
        public final FragmentActivity activity;
        public final List<String> permissions;
        public RationaleCallback rationale;
        public DeniedRationaleCallback denied;
        private ResultCallback callback;
        private final ArrayList<String> granted = new ArrayList<>();
        private final ArrayList<String> refused = new ArrayList<>();

        Request(FragmentActivity activity, List<String> permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public void start(ResultCallback callback) {
            this.callback = callback;
            sort();
            if (refused.isEmpty()) {
                finish();
            } else if (rationale != null) {
                rationale.showRationale(new RationaleDialog(this), new ArrayList<>(refused));
            } else {
                ask();
            }
        }

        /** Asks the system for the permissions not granted yet; one with no name can't be asked for and stays refused. */
        public void ask() {
            ArrayList<String> named = new ArrayList<>(refused);
            named.removeIf(permission -> permission == null || permission.isEmpty());
            if (named.isEmpty()) {
                answered();
                return;
            }
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("permissions" + System.nanoTime(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        answered();
                    });
            launcher[0].launch(named.toArray(new String[0]));
        }

        private void answered() {
            sort();
            if (!refused.isEmpty() && denied != null) {
                denied.showRationale(new DeniedRationaleDialog(this), new ArrayList<>(refused));
            } else {
                finish();
            }
        }

        /** Reports the permissions as they stand. */
        public void finish() {
            sort();
            callback.onResult(refused.isEmpty(), new ArrayList<>(granted), new ArrayList<>(refused));
        }

        private void sort() {
            granted.clear();
            refused.clear();
            for (String permission : permissions) {
                boolean ok = permission != null && !permission.isEmpty()
                        && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                (ok ? granted : refused).add(permission);
            }
        }
    }
}
