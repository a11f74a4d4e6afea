/*
 * Takes the result of picking local files and submits one upload task for the picked ids.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer

class CloudIntentConsumer(private val activity: CloudActivity) : Consumer<Intent> {
    override fun accept(data: Intent) {
        // Static read; the value is not used.
        CloudActivity.CLOUD_CODE
        val ids = data.getIntegerArrayListExtra(SelectMyFilesActivity.EXTRA_IDS) ?: ArrayList()
        // A missing extra becomes an empty list, so both cases return without starting a task.
        if (ids.size == 0) return

        activity.submitTask(CloudUploadTask(activity, ids, 0))
    }
}
