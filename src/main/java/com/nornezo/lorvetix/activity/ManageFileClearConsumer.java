/*
 * Consumer that, unless the activity is already finishing, empties the file adapter's selected and
 * listed files, redraws the whole list, shows a toast and finishes the activity.
 */
package com.nornezo.lorvetix.activity;

import com.nornezo.lorvetix.R;

import app.ui.FileAdapter;
import function.ThrowingConsumer;
import toast.ToastUtil;

public final class ManageFileClearConsumer implements ThrowingConsumer {
    public final ManageMyFileActivity activity;

    public ManageFileClearConsumer(ManageMyFileActivity manageMyFileActivity) {
        this.activity = manageMyFileActivity;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        Integer num = (Integer) obj;
        ManageMyFileActivity manageMyFileActivity = this.activity;
        // This check keeps a late callback from touching the list or showing a toast once the
        // activity has begun closing.
        if (manageMyFileActivity.isFinishing()) {
            return;
        }
        FileAdapter fileAdapter = manageMyFileActivity.fileAdapter;
        fileAdapter.selectedFiles.clear();
        fileAdapter.files.clear();
        fileAdapter.notifyDataSetChanged();
        ToastUtil.makeResText(manageMyFileActivity.getApplicationContext(), R.string.az).show();
        manageMyFileActivity.finish();
    }
}
