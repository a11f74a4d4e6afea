/*
 * Turns the picker's result into a confirmation prompt. The selected folder id and range are read
 * from the intent, and the range is copied into a kotlin.Pair. CloudUploadTask2 then runs as the
 * OK action with that data, the cloud entry and the index; cancel has no action.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import cloud.CloudFile

class CloudResultConsumer(
    val index: Int,
    val activity: CloudActivity,
    val entry: CloudFile
) : Consumer<Any> {
    override fun accept(result: Any) {
        val intent = result as Intent
        val i = SelectScansActivity.getSelectedFolderId(intent)
        val v = SelectScansActivity.getSelectedRange(intent)
        val pair = kotlin.Pair(v.first, v.second)
        DialogUtils.showConfirmDialog(
            activity,
            activity.getString(R.string.a44),
            activity.getString(R.string.a5r),
            activity.getString(android.R.string.ok),
            activity.getString(android.R.string.cancel),
            CloudUploadTask2(activity, i, pair, entry, index),
            null
        )
    }
}
