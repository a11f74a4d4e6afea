/*
 * Gates opening a protected PDF behind its password. onInput compares the entered text with the
 * file's stored password. On a match it starts ReadPdfActivity for the list position. On a
 * mismatch it shows an error toast. Cancelling does nothing.
 */
package app.scan.ui;

import android.content.Intent;

import app.util.text.StringDecoder;
import com.afollestad.materialdialogs.MaterialDialog;
import app.data.entity.MyFile;
import app.home.ActivityUtils;
import toast.ToastUtil;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ReadPdfActivity;
import com.nornezo.lib.util.DialogUtils;

public final class PasswordCheckCallback implements DialogUtils.InputCallback {
    public final MyFileFragment fragment;
    public final MyFile pdfItem;
    public final int position;

    public PasswordCheckCallback(MyFileFragment fragment, MyFile pdfItem, int position) {
        this.fragment = fragment;
        this.pdfItem = pdfItem;
        this.position = position;
    }

    @Override public void onInput(MaterialDialog dialog, String input) {
        // The match is exact and case-sensitive; if the stored password is null, equals returns
        // false and no input opens the file.
        if (input.equals(pdfItem.password)) {
            Intent intent = new Intent(fragment.getActivity(), ReadPdfActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{},new byte[]{}), position);
            // Only the list position goes into the intent, so ReadPdfActivity works out which file
            // to open from that index.
            ActivityUtils.startForResult(fragment.getActivity(), intent, -1);
        } else {
            ToastUtil.error(fragment.getContext(), R.string.i1).show();
        }
    }

    /**
     * A cancelled dialog leaves the screen as it was.
     */
    @Override public void onCancel(MaterialDialog dialog) {
    }
}
