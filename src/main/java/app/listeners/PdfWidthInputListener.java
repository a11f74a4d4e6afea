package app.listeners;

import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;
import com.nornezo.lib.util.DialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import toast.ToastUtil;

/**
 * Callback that validates a user-entered PDF page width and stores it on the host
 * activity. Values outside 20..200 or unparsable input show an error toast.
 */
public final class PdfWidthInputListener implements DialogUtils.InputCallback {

    public final PdfSettingActivity activity;

    public PdfWidthInputListener(PdfSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Validates the width and either stores it and refreshes the page size or
     * shows an invalid-input toast.
     */
    @Override
    public void onInput(MaterialDialog dialog, String input) {
        try {
            float w = Float.parseFloat(input.toString());
            if (w < 20 || w > 200) {
                ToastUtil.error(activity.getApplicationContext(), Toast.LENGTH_SHORT, activity.getString(R.string.lw)).show();
                return;
            }
            activity.pdfSettings.pageWidth = w;
            activity.updatePageSize();
        } catch (Throwable e) {
            ToastUtil.error(activity.getApplicationContext(), Toast.LENGTH_SHORT, activity.getString(R.string.lw)).show();
        }
    }

    @Override
    public void onCancel(MaterialDialog dialog) {}
}
