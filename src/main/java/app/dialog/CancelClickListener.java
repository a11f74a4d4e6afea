/*
 * Click handler that passes false to a ConfirmBottomSheet.ResultCallback and only then dismisses
 * the given sheet, so the callback runs before the dismissal.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final ConfirmBottomSheet.ResultCallback callback;

    public final ConfirmBottomSheet dialog;

    public CancelClickListener(
        ConfirmBottomSheet.ResultCallback callback,
        ConfirmBottomSheet dialog
    ) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        callback.onResult(false);
        dialog.dismiss();
    }
}
