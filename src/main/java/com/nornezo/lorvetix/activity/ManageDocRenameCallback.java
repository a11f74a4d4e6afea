/*
 * Applies a rename typed into a dialog by setting the document's title, saving it through the
 * repository and redrawing the row at the stored position.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lib.util.DialogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import app.data.entity.Document2;

public final class ManageDocRenameCallback implements DialogUtils.InputCallback {
    public final ManageDocActivity activity;
    public final Document2 item;
    public final int position;

    public ManageDocRenameCallback(ManageDocActivity manageDocActivity, Document2 document, int i) {
        this.activity = manageDocActivity;
        this.item = document;
        this.position = i;
    }

    @Override
    public final void onInput(MaterialDialog alertDialogHandle, String str) {
        Document2 document = this.item;
        // The title changes in memory first, so the redrawn row shows the new name without waiting
        // for the save.
        document.title = str;
        // subscribe() with no handlers starts the save without waiting for it, so
        // notifyItemChanged runs right away.
        DocumentRepository.getInstance().saveDocument(document).subscribe();
        this.activity.adapter.notifyItemChanged(this.position);
    }

    @Override
    public final void onCancel(MaterialDialog alertDialogHandle) {
    }
}
