/*
 * Handles the choice made in a toolbar list dialog of MyFileFragment, reached through the listener
 * that opened it. Choosing position 0 opens the system document picker. Any other position opens
 * an empty input dialog whose text goes to a ScanInsertCallback.
 */
package app.scan.ui;

import androidx.fragment.app.FragmentActivity;

import app.util.text.StringDecoder;
import com.afollestad.materialdialogs.MaterialDialog;
import app.home.DocumentImporter;
import toast.ToastUtil;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;

public final class ToolbarDialogCallback implements DialogUtils.ListCallback {
    public final ToolbarMenuListener listener;

    public ToolbarDialogCallback(ToolbarMenuListener listener) {
        this.listener = listener;
    }

    @Override public void onItemSelected(MaterialDialog dialog, int pos) {
        // The fragment is read from the listener, so this callback acts on whichever fragment that
        // listener was built for.
        MyFileFragment fragment = listener.fragment;
        // Only index 0 is treated as the picker; every other index, for example 1 or 2, leads to
        // the input dialog.
        if (pos != 0) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            DialogUtils.showInputDialog(fragment.getActivity(),
                    fragment.getString(R.string.pp), "",
                    fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel),
                    new ScanInsertCallback(fragment));
        } else {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            DocumentImporter importer = DocumentImporter.INSTANCE;
            FragmentActivity host = fragment.getActivity();
            importer.getClass();
            // The extra MIME types, 9 and 16000 are passed through as given. A false result means
            // no picker was launched, and a toast tells the user.
            if (!DocumentImporter.launchDocumentPicker(host, DocumentImporter.extraMimeTypes, 9, 16000)) {
                ToastUtil.makeText(R.string.ky, fragment.getContext(), 0).show();
            }
        }
    }
}
