/*
 * Reads the selected id from the returned Intent and runs a CloudCallable on the activity with the
 * stored mode and cloud file.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer
import cloud.CloudFile

class PickResultConsumer(
    val mode: Int,
    val activity: CloudActivity,
    val document: CloudFile
) : Consumer<Any> {

    override fun accept(obj: Any) {
        val data = obj as Intent
        val count = SelectMyFilesActivity.getSelectedId(data)
        activity.runTask(CloudCallable(count, mode, activity, document))
    }
}
