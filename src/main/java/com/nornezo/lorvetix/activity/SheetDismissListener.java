/*
 * Click listener that dismisses the bottom sheet and then finishes MainActivity, so the sheet is
 * closed before its activity goes away.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

public final class SheetDismissListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final MainActivity activity;

    public SheetDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, MainActivity activity) {
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
        activity.finish();
    }
}
