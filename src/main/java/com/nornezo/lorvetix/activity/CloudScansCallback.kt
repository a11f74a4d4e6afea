package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer
import cloud.CloudFile

/** The scan picked for a drive file (the item sheet's zd, from scans): the file goes into it ([CloudDeleteFunction]). */
class CloudScansCallback(val activity: CloudActivity, val entry: CloudFile) : Consumer<Any> {
    override fun accept(result: Any) {
        activity.runTask(CloudDeleteFunction(SelectScansActivity.getSelectedFolderId(result as Intent), activity, entry))
    }
}
