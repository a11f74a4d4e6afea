/*
 * Checks a typed password against a PDF before importing a group of files. Only the first path in
 * pages is tested through BitmapFileSaver.checkPassword. A wrong password shows a toast and stops.
 * The right one is passed with names and sizes to addFilesToFolder.
 */
package app.scan.ui;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import imaging.BitmapFileSaver;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public final class PdfPasswordListener implements DialogUtils.InputCallback {
    public final MyFileFragment fragment;
    public final ArrayList pages;
    public final List names;
    public final List sizes;

    public PdfPasswordListener(MyFileFragment fragment, ArrayList pages, List names, List sizes) {
        this.fragment = fragment;
        this.pages = pages;
        this.names = names;
        this.sizes = sizes;
    }

    @Override public void onInput(MaterialDialog dialog, String pw) {
        // pages must be non-empty; the other entries are assumed to share the first file's
        // password.
        if (!BitmapFileSaver.checkPassword((String)pages.get(0), pw)) {
            ToastUtil.makeText(R.string.i1, fragment.getContext(), 0).show();
            return;
        }
        // Runs only after a successful check, so the folder never receives files with a rejected
        // password.
        fragment.addFilesToFolder(pw, names, sizes);
    }

    @Override public void onCancel(MaterialDialog dialog) {
    }

}
