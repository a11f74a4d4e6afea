/*
 * When a dialog is cancelled, dismisses the bottom-sheet dialog given at construction, which need
 * not be the same object passed to onCancel.
 */
package com.nornezo.lorvetix.activity;

import android.content.DialogInterface;

public final class SheetCancelListener implements DialogInterface.OnCancelListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public SheetCancelListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.dialog.dismiss();
    }
}
