/*
 * Handles a choice from a list dialog about a cloud file or folder. Item 0 opens
 * SelectScansActivity and item 1 opens SelectMyFilesActivity, both with request code 99999. Before
 * launching, it stores a consumer built from index, activity and document on
 * activity.resultHandler, so the returned result reaches the matching handler. The extras differ
 * depending on whether document is a folder. Positions other than 0 and 1 do nothing.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import android.graphics.Typeface
import cloud.CloudFile
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import app.home.ActivityUtils
import app.util.text.StringDecoder
import toast.ToastUtil

class ScanListFragment(val index: Int, val activity: CloudActivity, val document: CloudFile) :
    DialogUtils.ListCallback {

    override fun onItemSelected(dialog: AlertDialogHandle, position: Int) {
        // isFolder and path are read once and used to pick the extras for each branch.
        val isFolder = document.isFolder
        val path = document.path

        when (position) {
            0 -> {
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // For a file, the path must start with the decoded prefix; otherwise a toast is
                // shown and the method returns before resultHandler is set.
                if (!isFolder && !path.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                    val typeface: Typeface = ToastUtil.typeface
                    ToastUtil.make(
                        activity,
                        0,
                        activity.getString(R.string.aj)
                    ).show()
                    return
                }

                // The handler is set before the launch so it is already in place when the result
                // comes back.
                activity.resultHandler = CloudResultConsumer(index, activity, document)

                if (isFolder) {
                    val intent = Intent(activity, SelectScansActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    // The folder and file variants differ only in this int extra, 2 for a folder
                    // and 3 for a file.
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.a2_))
                    // This flow launches through ActivityUtils.startActivityOnUi, while position 1
                    // calls startActivityForResult directly. Both use 99999, so the two flows are
                    // told apart by resultHandler and not by the request code.
                    ActivityUtils.startActivityOnUi(activity, intent, 99999)
                } else {
                    val intent = Intent(activity, SelectScansActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 3)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.a2_))
                    ActivityUtils.startActivityOnUi(activity, intent, 99999)
                }
            }

            1 -> {
                MiscUtil.logClickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Unlike position 0, no path check is done here, so any file or folder proceeds.
                activity.resultHandler = PickResultConsumer(index, activity, document)

                if (isFolder) {
                    val intent = Intent(activity, SelectMyFilesActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    // For a folder the third to fifth extras are true, false, false; for a file
                    // they are false, true, with one fewer extra sent.
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.a2_))
                    activity.startActivityForResult(intent, 99999)
                } else {
                    val intent = Intent(activity, SelectMyFilesActivity::class.java)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.a2_))
                    activity.startActivityForResult(intent, 99999)
                }
            }
        }
    }
}
