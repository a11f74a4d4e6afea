/*
 * Reads the ids and id pairs chosen in the scan picker from the returned intent. When at least one
 * of the two lists is non-empty, it runs an ImportTask on the cloud activity with both lists and a
 * mode of 0.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer

class CloudActivityResultConsumer(
    val activity: CloudActivity
) : Consumer<Any> {
    override fun accept(result: Any) {
        val intent = result as Intent
        val scanDetails = SelectScansActivity.getSelectedIds(intent)
        val list = SelectScansActivity.getSelectedPairs(intent)
        if (list.size == 0 && scanDetails.size == 0) {
            return
        }
        activity.runTask(
            ImportTask(
                list,
                scanDetails,
                activity,
                0
            )
        )
    }
}
