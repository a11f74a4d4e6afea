/*
 * Starts a rename from a list: run() logs a click event and opens an input dialog prefilled with
 * the document's title, with OK and Cancel labels. The text entered goes to a FileRenameCallback,
 * which also holds a FragmentAction built from the fragment, the position and 1.
 */
package app.scan.ui;

import androidx.fragment.app.FragmentActivity;

import actions.FragmentAction;
import app.util.text.StringDecoder;
import app.data.entity.Document2;
import app.home.FileRenameCallback;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;

public final class ConfirmDialogTask implements Runnable {
    public final MainFragment fragment;
    public final Document2 fileEntry;
    public final int position;

    public ConfirmDialogTask(MainFragment fragment, Document2 fileEntry, int position) {
        this.fragment = fragment;
        this.fileEntry = fileEntry;
        this.position = position;
    }

    @Override public void run() {
        // The fragment must be attached when this runs, because host supplies every dialog string
        // and the dialog's parent.
        FragmentActivity host = fragment.getActivity();
        FragmentAction callback = new FragmentAction(fragment, position, 1);
        MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
        DialogUtils.showInputDialog(host, host.getString(R.string.wu), fileEntry.title,
                host.getString(android.R.string.ok), host.getString(android.R.string.cancel),
                new FileRenameCallback(fileEntry, callback));
    }
}
