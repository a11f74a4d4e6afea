package androidx.camera.core.impl;

import app.home.PermissionHelper;
import permission.ResultCallback;

import java.util.ArrayList;

/** Hands a permission request's outcome to a PermissionHelper callback. */
public final class u_2 implements ResultCallback {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted, ArrayList<String> grantedList, ArrayList<String> deniedList) {
        PermissionHelper.PermissionCallback callback = (PermissionHelper.PermissionCallback) target;
        if (allGranted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
