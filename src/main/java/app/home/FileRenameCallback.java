/*
 * Input-dialog callback that renames a Document2. The typed text becomes its title, and the
 * repository update is subscribed to with no handlers. The FragmentAction then runs straight away
 * without waiting for any update result. Cancelling leaves the document unchanged.
 */
package app.home;

import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import com.afollestad.materialdialogs.MaterialDialog;
import app.data.entity.Document2;
import actions.FragmentAction;

public final class FileRenameCallback implements DialogUtils.InputCallback {
    public final Document2 file;
    public final FragmentAction onDone;

    public FileRenameCallback(Document2 document2, FragmentAction onDone) {
        this.file = document2;
        this.onDone = onDone;
    }

    @Override // com.nornezo.lib.util.DialogUtils.InputCallback
    public void onCancel(MaterialDialog alertDialogHandle) {
    }

    @Override // com.nornezo.lib.util.DialogUtils.InputCallback
    public final void onInput(MaterialDialog alertDialogHandle, String str) {
        Document2 document2 = this.file;
        // There is no trimming or empty check, so the text is stored exactly as it was entered.
        document2.title = str;
        DocumentRepository.getInstance().update(document2).subscribe();
        this.onDone.run();
    }
}
