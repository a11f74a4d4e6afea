package app.home;

import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import dialog.AlertDialogHandle;
import app.data.entity.Document2;
import list.RefreshRunnable;

public final class FileRenameCallback implements DialogUtils.InputCallback {
    public final Document2 file;
    public final RefreshRunnable onDone;

    public FileRenameCallback(Document2 document2, RefreshRunnable onDone) {
        this.file = document2;
        this.onDone = onDone;
    }

    @Override // com.nornezo.lib.util.DialogUtils.InputCallback
    public void onCancel(AlertDialogHandle alertDialogHandle) {
    }

    @Override // com.nornezo.lib.util.DialogUtils.InputCallback
    public final void onInput(AlertDialogHandle alertDialogHandle, String str) {
        Document2 document2 = this.file;
        document2.setTitle(str);
        DocumentRepository.getInstance().update(document2).f();
        this.onDone.run();
    }
}
