/*
 * Stores a name entered in a dialog as the PDF settings' name, refreshes the settings screen and
 * closes the dialog. The input is taken as given, with no check for empty text, and cancelling
 * only closes the dialog.
 */
package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;
import com.nornezo.lib.util.DialogUtils;

public final class PdfSettingNameListener implements DialogUtils.InputCallback {

    public final PdfSettingActivity activity;

    public PdfSettingNameListener(PdfSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(MaterialDialog dialog, String input) {
        PdfSettingActivity act = this.activity;
        act.settings.name = (input);
        act.refreshUi();
        dialog.dismiss();
    }

    @Override
    public void onCancel(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
