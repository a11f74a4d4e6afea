/*
 * Takes a new title from an input dialog, stores it on the crop start activity and shows it in the
 * scan toolbar, wrapped between two decoded strings and parsed as HTML.
 */
package com.nornezo.lorvetix.activity;

import android.text.Html;

import com.nornezo.lib.util.DialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import app.util.text.StringDecoder;

public final class TitleUpdateCallback implements DialogUtils.InputCallback {
    public final StartCropActivity activity;

    public TitleUpdateCallback(StartCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(MaterialDialog alertDialogHandle, String result) {
        StartCropActivity _activity = activity;
        // The field is set first so the toolbar and later code read the same title, while
        // cancelling leaves both unchanged.
        _activity.title = result;
        _activity.binding.scanLayout.toolbar.setTitle(Html.fromHtml(StringDecoder.decode(new byte[]{}, new byte[]{}) + _activity.title
                + StringDecoder.decode(new byte[]{}, new byte[]{})));

    }

    @Override
    public final void onCancel(MaterialDialog alertDialogHandle) {

    }
}
