package com.nornezo.lorvetix.activity;

import android.content.DialogInterface;

public final class SheetCancelListener implements DialogInterface.OnCancelListener {
    public final com.google.android.material.bottomsheet.b_2 dialog;

    public SheetCancelListener(com.google.android.material.bottomsheet.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int mode = MainActivity.DEFAULT_MODE;
        this.dialog.dismiss();
    }
}
