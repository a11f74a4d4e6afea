/*
 * Checks a password typed into an input dialog against the one stored on a file item and, on a
 * match, opens that file's id in ReadPdfActivity from the internal search screen. A mismatch shows
 * a toast and stops there, and cancelling the dialog does nothing.
 */
package app.search;

import android.content.Intent;

import app.data.entity.MyFile;
import app.home.ActivityUtils;
import app.util.text.StringDecoder;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ReadPdfActivity;
import com.nornezo.lorvetix.activity.search.SearchInternalActivity;
import com.nornezo.lib.util.DialogUtils;

import toast.ToastUtil;

import com.afollestad.materialdialogs.MaterialDialog;

public final class PdfPasswordCheckListener implements DialogUtils.InputCallback {
    public final SearchInternalActivity activity;
    public final MyFile item;

    public PdfPasswordCheckListener(SearchInternalActivity activity, MyFile item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onCancel(MaterialDialog dialog) {
    }

    @Override
    public final void onInput(MaterialDialog dialog, String input) {
        MyFile myFile = this.item;
        // The match is exact and case-sensitive through String.equals; a null stored password
        // never matches.
        boolean equals = input.equals(myFile.password);
        SearchInternalActivity searchInternalActivity = this.activity;
        if (!equals) {
            ToastUtil.fromResource(searchInternalActivity.getApplicationContext(), R.string.i1).show();
            return;
        }
        Intent intent = new Intent(searchInternalActivity, ReadPdfActivity.class);
        intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), myFile.id);
        ActivityUtils.startActivityOnUi(searchInternalActivity, intent, -1);
    }
}
