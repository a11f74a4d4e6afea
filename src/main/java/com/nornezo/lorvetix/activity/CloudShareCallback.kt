package com.nornezo.lorvetix.activity

import android.content.Intent
import androidx.core.util.Consumer
import app.home.ActivityUtils
import app.util.text.StringDecoder
import cloud.CloudFile
import com.afollestad.materialdialogs.MaterialDialog
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.R

/**
 * The item sheet's a0h chooser: a scan (picked in SelectScansActivity) or one of my files (SelectMyFilesActivity) is
 * replaced by the drive item, after a confirmation for a scan ([CloudLoadRunnable], [CloudSelectMediaConsumer]).
 */
class CloudShareCallback(val position: Int, val activity: CloudActivity, val item: CloudFile) : DialogUtils.ListCallback {
    override fun onItemSelected(dialog: MaterialDialog, which: Int) {
        MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (which == 0) {
            activity.resultHandler = Consumer<Intent> { data ->
                val pair = SelectScansActivity.getSelectedRange(data)
                DialogUtils.showConfirmDialog(activity, activity.getString(R.string.a44), activity.getString(R.string.a5r),
                    activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel),
                    CloudLoadRunnable(activity, SelectScansActivity.getSelectedFolderId(data), kotlin.Pair(pair.first, pair.second), item), null)
            }
            val intent = Intent(activity, SelectScansActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.a3a))
            ActivityUtils.startActivityOnUi(activity, intent, 99999)
        } else {
            activity.resultConsumer = CloudSelectMediaConsumer(activity, item)
            val intent = Intent(activity, SelectMyFilesActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.a3a))
            activity.startActivityForResult(intent, 99999)
        }
    }
}
