/*
 * A click listener that dismisses the dialog it holds. ImagePickerDialog attaches it to the
 * picker's root view, so clicks that reach that root close the dialog.
 */
package ui.imagepick;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
