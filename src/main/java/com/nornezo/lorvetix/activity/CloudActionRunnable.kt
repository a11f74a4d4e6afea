/*
 * Carries out one action picked for a single CloudFile, choosing the branch by comparing actionId
 * with resource ids. Most branches first log a click event. Each branch then opens a confirm,
 * input or option dialog whose listener gets the activity and the file, hands the file to the
 * activity, or starts the file-selection screen. The option dialogs share the same two drawable
 * icons and a CloudEmptyRunnable as their second callback. An actionId that matches no branch does
 * nothing.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import cloud.CloudFile
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import app.util.text.StringDecoder

class CloudActionRunnable(
    val actionId: Int,
    val position: Int,
    val activity: CloudActivity,
    val item: CloudFile
) : Runnable {

    override fun run() {
        if (actionId == R.id.zn) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val title = activity.getString(R.string.a44)
            val message = activity.getString(R.string.ey)
            // Both confirm buttons use the platform's ok and cancel labels rather than app
            // strings.
            val pos = activity.getString(android.R.string.ok)
            val neg = activity.getString(android.R.string.cancel)
            val listener = androidx.camera.camera2.internal.d2_2(activity, item, 2)
            DialogUtils.showConfirmDialog(activity, title, message, pos, neg, listener, null)
        } else if (actionId == R.id.a0_) {
            // This is the only branch that logs no click event before acting.
            CloudActivity.handleItemAction(activity, item)
        } else if (actionId == R.id.zh) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            activity.runWithResult(androidx.room.coroutines.b_2(activity, item, 1))
        } else if (actionId == R.id.a0g) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val title = activity.getString(R.string.wu)
            // The file's name is passed as the input dialog's text argument; `!!` throws
            // NullPointerException if the CloudFile has no name.
            val msg = item.name!!
            val pos = activity.getString(android.R.string.ok)
            val neg = activity.getString(android.R.string.cancel)
            val listener = CloudFileCallback(activity, item)
            DialogUtils.showInputDialog(activity, title, msg, pos, neg, listener)
        } else if (actionId == R.id.zd) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val title = activity.getString(R.string.a23)
            // The icon list and the label list both hold two entries in matching order, the same
            // layout used by the other option dialogs.
            val images = listOf(R.drawable.ns, R.drawable.jz)
            val options = listOf(activity.getString(R.string.a25), activity.getString(R.string.a24))
            val listener = CloudSourceDialogListener(position, activity, item)
            DialogUtils.showOptionDialog(activity, title, images, options, listener, CloudEmptyRunnable())
        } else if (actionId == R.id.zl) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val title = activity.getString(R.string.a2_)
            val images = listOf(R.drawable.ns, R.drawable.jz)
            val options = listOf(activity.getString(R.string.a2b), activity.getString(R.string.a2a))
            // ScanListFragment is passed as the option listener, built from position, activity and
            // item like the other option listeners.
            val listener = ScanListFragment(position, activity, item)
            DialogUtils.showOptionDialog(activity, title, images, options, listener, CloudEmptyRunnable())
        } else if (actionId == R.id.a08) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            // The consumer for this item is stored on the activity before the selection screen is
            // launched with request code 99999.
            activity.selectionConsumer = CloudSelectionConsumer(activity, item)
            val selectedFiles = java.util.ArrayList<String>()
            // The string-list extra carries only this item's path.
            selectedFiles.add(item.path)
            val intent = Intent(activity, SelectCloudFilesActivity::class.java)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 1)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), true)
            intent.putStringArrayListExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), selectedFiles)
            intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), activity.getString(R.string.ov))
            activity.startActivityForResult(intent, 99999)
        } else if (actionId == R.id.a0h) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            val title = activity.getString(R.string.a3a)
            val images = listOf(R.drawable.ns, R.drawable.jz)
            val options = listOf(activity.getString(R.string.a3c), activity.getString(R.string.a3b))
            // The share choices reuse the same icons as the other option dialogs, with their own
            // title and labels.
            val listener = CloudShareCallback(position, activity, item)
            DialogUtils.showOptionDialog(activity, title, images, options, listener, CloudEmptyRunnable())
        }
    }
}
