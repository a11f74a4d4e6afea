// Stand-in for PermissionX's explain scope (the library is not served): a dialog that asks again or gives up.
package net.melsatia;

import androidx.appcompat.app.AlertDialog;

import request.RequestBuilder;

import java.util.List;

public final class RationaleDialog {
    public final RequestBuilder.Request request;

    public RationaleDialog(RequestBuilder.Request request) {
        this.request = request;
    }

    public void show(String message, String positive, String negative, List<String> permissions) {
        new AlertDialog.Builder(request.activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> request.ask())
                .setNegativeButton(negative, (dialog, which) -> request.finish())
                .show();
    }
}
