/*
 * On click, fills the shared SelectOptions singleton from the activity's SelectFileLauncher and
 * starts FileSelectorActivity for a result with request code 1111, then clears the activity's
 * checked paths and refreshes its list and selection. Because the options live in one static
 * holder instance, every field is written here on each click so that nothing carries over from an
 * earlier launch. The component that started the selector receives the result and must match it on
 * that request code.
 */
package com.nornezo.lorvetix.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import selector.SelectOptions;
import app.ui.FileListAdapter3;

import com.zlylib.fileselectorlib.ui.FileSelectorActivity;

import java.io.File;
import java.lang.ref.WeakReference;

public final class OpenFileSelectorClickListener implements View.OnClickListener {

    public final SelectFileActivity activity;

    public OpenFileSelectorClickListener(SelectFileActivity selectFileActivity) {
        this.activity = selectFileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectFileActivity selectFileActivity = this.activity;
        WeakReference weakReference = new WeakReference(selectFileActivity);
        WeakReference weakReference2 = new WeakReference(null);
        // Reset the shared selector options before applying this screen's settings
        SelectOptions options = SelectOptions.Holder.INSTANCE;
        options.selectedFiles = new String[0];
        options.mimeType = String.valueOf(0);
        options.singleSelect = false;
        options.maxCount = 10;
        options.folderMode = false;
        options.showHidden = false;
        options.rootPath = SelectOptions.DEFAULT_ROOT_PATH;
        options.label = null;
        SelectFileLauncher selectFileLauncher = selectFileActivity.launcher;
        // Assigns the launcher's limit and tests it in one step: any limit of 1 or less, including
        // 0 or a negative number, becomes single-select with a limit of exactly 1, while 5, for
        // example, stays 5 with multi-select.
        if ((options.maxCount = selectFileLauncher.maxCount) <= 1) {
            options.maxCount = 1;
            options.singleSelect = true;
        } else {
            options.singleSelect = false;
        }
        String[] strArr = selectFileLauncher.selectedFiles;
        // A null or empty list becomes a fresh empty array, so the selector never receives null.
        options.selectedFiles = (strArr == null || strArr.length == 0) ? new String[0] : strArr;
        // A null or empty mimeType maps to "0"; any other value must parse as an integer, and a
        // non-numeric one throws NumberFormatException out of onClick.
        options.mimeType = String.valueOf(TextUtils.isEmpty(selectFileLauncher.mimeType) ? 0 : Integer.valueOf(selectFileLauncher.mimeType).intValue());
        SelectFileLauncher selectFileLauncher2 = selectFileActivity.launcher;
        options.label = selectFileLauncher2.label;
        String str2 = selectFileLauncher2.currentDir;
        // When the requested directory is missing, the launcher's default directory is used
        // instead and is created if it does not exist.
        if (!new File(str2).exists()) {
            str2 = SelectFileLauncher.defaultDir;
            File file = new File(str2);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        options.rootPath = str2;
        options.requestCode = 1111;
        Context context = (Context) weakReference.get();
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, FileSelectorActivity.class);
            Fragment fragment = (Fragment) weakReference2.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, options.requestCode);
            } else {
                ((AppCompatActivity) context).startActivityForResult(intent, options.requestCode);
            }
        }
        FileListAdapter3 fileListAdapter = selectFileActivity.adapter;
        fileListAdapter.checkedPaths.clear();
        fileListAdapter.notifyDataSetChanged();
        selectFileActivity.refreshSelection();
    }
}
