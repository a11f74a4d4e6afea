/*
 * Reacts to a row picked in CloudActivity's source list. Row 0 opens scan selection, row 1 opens
 * file selection, and any other row asks for confirmation. Before each launch it stores in
 * activity.launcher the consumer that will handle the returning result, so that field has to be
 * set before the child screen starts.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import app.home.ActivityUtils
import app.util.text.StringDecoder

class CloudSourceChooser(@JvmField val activity: CloudActivity) :
    DialogUtils.ListCallback {
    override fun onItemSelected(dialog: AlertDialogHandle, which: Int) {
        val activity = activity
        when (which) {
            0 -> {
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.launcher = CloudActivityResultConsumer(activity)
                // Both launching branches use request code 99999, so the request code alone does
                // not tell which screen returned.
                ActivityUtils.startActivityOnUi(activity, Intent(activity, SelectScansActivity::class.java).apply {
                    putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.e6))
                }, 99999)
            }
            1 -> {
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.launcher = CloudIntentConsumer(activity)
                activity.startActivityForResult(Intent(activity, SelectMyFilesActivity::class.java).apply {
                    putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 5)
                    putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.e5))
                }, 99999)
            }
            else -> {
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Confirmation uses the pp string as title with an empty message, and
                // CloudActivityCallback handles the answer.
                DialogUtils.showConfirmDialog(activity, activity.getString(R.string.pp), "", activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), CloudActivityCallback(activity))
            }
        }
    }
}
