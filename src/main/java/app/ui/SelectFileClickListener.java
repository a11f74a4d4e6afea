/*
 * Click handler for a CloudFilesAdapter row. When the adapter has a ResultHandler callback and the
 * row's CloudFile is a folder, the folder is appended to the owning SelectCloudFilesActivity's
 * openFolders and the activity refreshes its selection. Taps on plain files do nothing here.
 */
package app.ui;

import android.view.View;

import adapter.CloudFilesAdapter;
import com.nornezo.lorvetix.activity.ResultHandler;
import com.nornezo.lorvetix.activity.SelectCloudFilesActivity;

import cloud.CloudFile;

public final class SelectFileClickListener implements View.OnClickListener {
    public final CloudFilesAdapter owner;
    public final CloudFile item;

    public SelectFileClickListener(CloudFilesAdapter cloudFilesAdapter, CloudFile cloudFile, int i) {
        this.owner = cloudFilesAdapter;
        this.item = cloudFile;
    }

    @Override
    public final void onClick(View view) {
        ResultHandler resultHandler = this.owner.callback;
        if (resultHandler != null) {
            // The handler's owner is cast to SelectCloudFilesActivity, so this listener only works
            // with callbacks whose owner is that activity; any other owner throws
            // ClassCastException.
            SelectCloudFilesActivity selectCloudFilesActivity = (SelectCloudFilesActivity) resultHandler.owner;
            String str = SelectCloudFilesActivity.TAG;
            CloudFile cloudFile = this.item;
            boolean z = cloudFile.isFolder;
            if (z && z) {
                selectCloudFilesActivity.openFolders.add(cloudFile);
                selectCloudFilesActivity.refreshSelection();
            }
        }
    }
}
