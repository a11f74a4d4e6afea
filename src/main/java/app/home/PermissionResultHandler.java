package app.home;

import permission.ResultCallback;

import java.util.ArrayList;

/** Hands the notification permission request's outcome to its callback. */
public final class PermissionResultHandler implements ResultCallback {
    public final PermissionHelper.PermissionCallback callback;

    public PermissionResultHandler(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean allGranted, ArrayList<String> grantedList, ArrayList<String> deniedList) {
        if (allGranted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
