/*
 * Takes a picker's result, reads the selected ids through SelectMyFilesActivity and runs a
 * CloudExportTask for them against the given cloud file.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer
import cloud.CloudFile

// 选择文件
class CloudSelectFilesConsumer(
    private val activity: CloudActivity, private val file: CloudFile
) : Consumer<Any> {

    override fun accept(result: Any) {
        // A result that is not an Intent throws ClassCastException here.
        val data: Intent = result as Intent
        val selects = SelectMyFilesActivity.getSelectedId(data)
        activity.execute(CloudExportTask(selects, activity, file))
    }
}
