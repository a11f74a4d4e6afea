package app.listeners;

import alert.AlertDialogHandle;

import android.text.Html;

import app.util.text.StringDecoder;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;
import com.nornezo.lib.util.DialogUtils;

public final class PdfNameListener implements DialogUtils.InputCallback {

    public final CreatePdfActivity activity;

    public PdfNameListener(CreatePdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(AlertDialogHandle dialog, String input) {
        CreatePdfActivity act = this.activity;
        act.binding.title.setTitle(Html.fromHtml(StringDecoder.decode(new byte[]{}, new byte[]{}) + input
                + StringDecoder.decode(new byte[]{}, new byte[]{})));
        act.settings.name = input;
    }

    @Override
    public void onCancel(AlertDialogHandle dialog) {
    }
}
