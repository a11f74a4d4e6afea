/*
 * Input-dialog callback that renames one MyFile from ManageMyFileActivity. It sets the title,
 * waits for the repository update, then redraws the list row at the stored position.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import app.data.entity.MyFile;

public final class RenameItemCallback implements DialogUtils.InputCallback
{
    public final ManageMyFileActivity activity;

    public final MyFile item;

    public final int position;

    public RenameItemCallback(ManageMyFileActivity manageMyFileActivity, MyFile file, int position) {
        activity = manageMyFileActivity;
        item = file;
        this.position = position;
    }

    @Override
    public final void onCancel(MaterialDialog dialogHandle)
    {
    }


    @Override
    public final void onInput(MaterialDialog dialogHandle, String newName)
    {
        MyFile myFile = item;
        myFile.title = newName;
        // blockingGet waits for the update to finish before the adapter row is refreshed.
        FileRepository.getInstance().updateFile(myFile).blockingGet();
        activity.adapter.notifyItemChanged(position);
    }
}
