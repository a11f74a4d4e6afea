/*
 * Shows an OK/Cancel option dialog using the a3v string as its text. The user's choice is handled
 * by a RenameCallback that carries the fragment, the activity, the item and the position.
 */
package app.scan.ui;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lib.util.DialogUtils;

import app.data.entity.MyFile;

public final class ShowConfirmDialogRunnable implements Runnable {
    public final ItemRef holder;
    public final MyFile item;
    public final int position;

    public ShowConfirmDialogRunnable(ItemRef holder, MyFile item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void run() {
        MyFileFragment fragment = holder.fragment;
        // The fragment's host must be a BaseActivity, or this cast throws ClassCastException when
        // the runnable runs.
        BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
        String string = fragment.getString(R.string.a3v);
        String string2 = fragment.getString(android.R.string.ok);
        DialogUtils.showOptionDialog(baseActivity, string, string2, fragment.getString(android.R.string.cancel), new RenameCallback(fragment, baseActivity, item, this.position));
    }
}
