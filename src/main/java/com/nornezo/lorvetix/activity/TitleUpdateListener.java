/*
 * Input dialog callback that renames the document of a SimpleDocumentActivity. It sets the title,
 * starts the repository update, and redraws the toolbar title from HTML built around the new
 * title.
 */
package com.nornezo.lorvetix.activity;

import android.text.Html;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lib.util.DialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import app.util.text.StringDecoder;

public final class TitleUpdateListener implements DialogUtils.InputCallback {
    public final SimpleDocumentActivity activity;

    public TitleUpdateListener(SimpleDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(MaterialDialog alertDialogHandler, String input) {
        activity.document.title = input;
        // subscribe() is called without handlers, so the update's result is not observed here.
        DocumentRepository.getInstance().updateDocument(activity.document).subscribe();
        // The title goes through Html.fromHtml, so markup characters typed into the name are read
        // as markup and not shown literally.
        activity.binding.toolbar.setTitle(Html.fromHtml(StringDecoder.xorDecode(new byte[]{}, new byte[]{}) + activity.document.title + StringDecoder.xorDecode(new byte[]{}, new byte[]{})));
    }

    @Override
    public final void onCancel(MaterialDialog alertDialogHandler) {

    }
}
