/*
 * Click handler that passes true to a ConfirmBottomSheet.ResultCallback and only then dismisses
 * the given sheet. It mirrors the cancel listener except for the value reported.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ConfirmBottomSheet.ResultCallback callback;

    public final ConfirmBottomSheet dialog;

    public ConfirmClickListener(
        ConfirmBottomSheet.ResultCallback callback,
        ConfirmBottomSheet dialog
    ) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        callback.onResult(true);
        dialog.dismiss();
    }
}
