/*
 * Applies a name typed into a dialog to the create-PDF screen: the toolbar title is set to the
 * input placed between two decoded strings and parsed as HTML, while settings.title takes the raw
 * input. The dialog is not dismissed here, and cancelling does nothing.
 */
package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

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
    public void onInput(MaterialDialog dialog, String input) {
        CreatePdfActivity act = this.activity;
        act.binding.title.setTitle(Html.fromHtml(StringDecoder.decode(new byte[]{}, new byte[]{}) + input
                + StringDecoder.decode(new byte[]{}, new byte[]{})));
        act.settings.title = input;
    }

    @Override
    public void onCancel(MaterialDialog dialog) {
    }
}
