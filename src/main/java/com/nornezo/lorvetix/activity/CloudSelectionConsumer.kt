/*
 * Reads the folder picked in the cloud selection screen and submits a CloudUploadTask4 for the
 * pending file with that folder id.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.text.TextUtils
import androidx.core.util.Consumer
import cloud.CloudFile

class CloudSelectionConsumer(
    private val activity: CloudActivity,
    private val pendingFile: CloudFile
) : Consumer<Intent> {
    override fun accept(data: Intent) {
        val targetFileId = pendingFile.fileId
        // Static read; the value is not used.
        CloudActivity.CLOUD_CODE
        val selectedFiles = data.getStringArrayListExtra(SelectCloudFilesActivity.EXTRA_SELECTED) ?: ArrayList()
        // Only the first selected entry counts; an empty selection gives an empty target.
        val targetFolderId = if (selectedFiles.size > 0) selectedFiles[0] else ""
        // A task is made only when the target differs from the pending file's id: picking "f2" for
        // file "f1" submits, picking "f1" does nothing.
        if (targetFolderId != targetFileId && (!TextUtils.isEmpty(targetFolderId) || !TextUtils.isEmpty(targetFileId))) {
            activity.submitTask(CloudUploadTask4(activity, pendingFile, targetFolderId))
            return
        } else return
    }
}
