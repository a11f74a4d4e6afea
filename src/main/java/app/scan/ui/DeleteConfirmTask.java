/*
 * Asks the user to confirm an action on one MyFile. It logs a click event, then shows an alert
 * built from the wu string and the file's title, with OK and Cancel buttons. Its FileNameCallback
 * holds the file and a NotifyItemRunnable for the captured position.
 */
package app.scan.ui;

import androidx.fragment.app.FragmentActivity;

import app.data.entity.MyFile;
import app.home.FileNameCallback;
import app.util.text.StringDecoder;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;

public final class DeleteConfirmTask implements Runnable {

    public final ItemRef task;
    public final MyFile file;
    public final int position;

    public DeleteConfirmTask(ItemRef task, MyFile file, int position) {
        this.task = task;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void run() {
        ItemRef t = task;
        MyFileFragment self = t.fragment;
        FragmentActivity activity = self.getActivity();
        // The runnable is built here only so it can be handed to the dialog's callback; it is not
        // run by this method.
        NotifyItemRunnable onConfirm = new NotifyItemRunnable(t, position);
        MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        String msg = activity.getString(R.string.wu);
        MyFile f = file;
        // The button labels come from the platform's android.R.string.ok and cancel, so they
        // follow the system language.
        DialogUtils.showAlert(activity, msg, f.title,
                activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel),
                new FileNameCallback(f, onConfirm));
    }

}
