package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.layer.data.core.FileRepository;
import com.nornezo.lib.util.DialogUtils;
import dialog.AlertDialogHandle;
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
    public final void onCancel(AlertDialogHandle dialogHandle)
    {
    }


    @Override
    public final void onInput(AlertDialogHandle dialogHandle, String newName)
    {
        MyFile myFile = item;
        myFile.setTitle(newName);
        FileRepository.getInstance().updateFile(myFile).await();
        activity.adapter.notifyItemChanged(position);
    }
}
