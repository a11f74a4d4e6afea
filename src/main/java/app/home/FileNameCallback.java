package app.home;

import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import dialog.AlertDialogHandle;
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
    public void onCancel(AlertDialogHandle alertDialogHandle) {
    }

    @Override // com.nornezo.lib.util.DialogUtils.InputCallback
    public final void onInput(AlertDialogHandle alertDialogHandle, String str) {
        MyFile myFile = this.item;
        myFile.setTitle(str);
        FileRepository.getInstance().update(myFile).f();
        this.onDone.run();
    }
}
