package app.listeners;

import alert.AlertDialogHandle;

import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;
import com.nornezo.lib.util.DialogUtils;

public final class PdfSettingNameListener implements DialogUtils.InputCallback {

    public final PdfSettingActivity activity;

    public PdfSettingNameListener(PdfSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(AlertDialogHandle dialog, String input) {
        PdfSettingActivity act = this.activity;
        act.settings.name = (input);
        act.refreshUi();
        dialog.dismiss();
    }

    @Override
    public void onCancel(AlertDialogHandle dialog) {
        dialog.dismiss();
    }
}
