/*
 * Handles the password typed for a protected file entry on the phone-search screen:
 * BitmapFileSaver.isPasswordValid checks it against the entry's file, a failure shows a toast, and
 * success opens the file. Cancelling does nothing.
 */
package app.search;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lib.util.DialogUtils;

import toast.ToastUtil;

import imaging.BitmapFileSaver;

import com.afollestad.materialdialogs.MaterialDialog;

public final class SearchPhoneInputCallback implements DialogUtils.InputCallback {
    public final SearchPhoneHolder holder;
    public final FileEntry item;

    public SearchPhoneInputCallback(SearchPhoneHolder holder, FileEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCancel(MaterialDialog dialog) {
    }

    @Override
    public final void onInput(MaterialDialog dialog, String input) {
        FileEntry fileEntry = this.item;
        boolean valid = BitmapFileSaver.isPasswordValid(fileEntry.file, input);
        SearchPhoneHolder holder = this.holder;
        if (!valid) {
            ToastUtil.fromResourceWithDuration(R.string.i1, holder.activity.getApplicationContext(), 0).show();
            return;
        }
        // The checked password is passed on together with the file.
        SearchPhoneActivity.openProtectedFile(holder.activity, fileEntry.file, input);
    }
}
