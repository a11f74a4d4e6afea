/*
 * Closes a Material bottom sheet when a cancel event arrives. The dialog passed to onCancel is
 * ignored, and the sheet given at construction is dismissed instead.
 */
package com.nornezo.lorvetix.activity;

import android.content.DialogInterface;

public final class BottomSheetCancelListener implements DialogInterface.OnCancelListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BottomSheetCancelListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
