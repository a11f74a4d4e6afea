/*
 * Input-dialog callback that renames a MyFile. The typed text becomes its title, and the
 * repository update is subscribed to with no handlers. The notify runnable then runs straight away
 * without waiting for any update result. Cancelling leaves the file unchanged.
 */
package app.home;

import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import com.afollestad.materialdialogs.MaterialDialog;
import app.data.entity.MyFile;
import app.scan.ui.NotifyItemRunnable;

public final class FileNameCallback implements DialogUtils.InputCallback {
    public final MyFile item;
    public final NotifyItemRunnable onDone;

    public FileNameCallback(MyFile myFile, NotifyItemRunnable notifyItemRunnable) {
        this.item = myFile;
        this.onDone = notifyItemRunnable;
    }

    @Override // com.nornezo.lib.util.DialogUtils.InputCallback
    public void onCancel(MaterialDialog alertDialogHandle) {
    }

    @Override // com.nornezo.lib.util.DialogUtils.InputCallback
    public final void onInput(MaterialDialog alertDialogHandle, String str) {
        MyFile myFile = this.item;
        // There is no trimming or empty check, so the text is stored exactly as it was entered.
        myFile.title = str;
        FileRepository.getInstance().update(myFile).subscribe();
        this.onDone.run();
    }
}
