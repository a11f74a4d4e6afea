// Stand-in for PermissionX's forward-to-settings scope (the library is not served): a dialog that opens the app's
// settings page or gives up; either way the request reports the permissions as they stand.
package net.melsatia;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import request.RequestBuilder;

import java.util.List;

public final class DeniedRationaleDialog {
    public final RequestBuilder.Request request;

    public DeniedRationaleDialog(RequestBuilder.Request request) {
        this.request = request;
    }

    public void show(String message, String positive, String negative, List<String> permissions) {
        new AlertDialog.Builder(request.activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> {
                    request.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", request.activity.getPackageName(), null)));
                    request.finish();
                })
                .setNegativeButton(negative, (dialog, which) -> request.finish())
                .show();
    }
}
