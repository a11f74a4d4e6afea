/*
 * Holds a MyFileFragment together with the selected ids, names and paths so that a confirm dialog
 * can be shown later by whatever runs it. The dialog's listener is a PdfPasswordListener built
 * from those same four values.
 */
package app.scan.ui;

import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public final class ConfirmDialogRunnable implements Runnable {

    public final MyFileFragment fragment;
    public final ArrayList selectedIds;
    public final List names;
    public final List paths;

    public ConfirmDialogRunnable(MyFileFragment fragment, ArrayList selectedIds, List names, List paths) {
        this.fragment = fragment;
        this.selectedIds = selectedIds;
        this.names = names;
        this.paths = paths;
    }

    @Override
    public void run() {
        MyFileFragment fragment = this.fragment;
        // Call only while the fragment is attached, because getActivity() is dereferenced without
        // a null check when fetching the title string.
        DialogUtils.showConfirmDialog(fragment.getActivity(), fragment.getActivity().getString(R.string.le), fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel), new PdfPasswordListener(fragment, this.selectedIds, this.names, this.paths));
    }
}
