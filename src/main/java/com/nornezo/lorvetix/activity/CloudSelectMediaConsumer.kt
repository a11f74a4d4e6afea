/*
 * Casts the picker result to an Intent and extracts the selected ids through
 * SelectMyFilesActivity. It then hands those ids and the cloud file to a CloudWriteFunction that
 * the activity executes.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer
import cloud.CloudFile

class CloudSelectMediaConsumer(
    private val activity: CloudActivity,
    private val file: CloudFile
) : Consumer<Any> {

    override fun accept(result: Any) {
        val data = result as Intent
        val selects = SelectMyFilesActivity.getSelectedId(data)
        val task = CloudWriteFunction(selects, activity, file)
        activity.execute(task)
    }
}
