/*
 * Handles a pick from the source list shown for one cloud entry. Item 0 runs CloudDeleteFunction
 * on the entry when it is a folder and opens the scan picker when it is not. Item 1 opens the file
 * picker, and any other index does nothing. Each picker path first stores a matching consumer on
 * the activity as resultConsumer, then launches with request code 99999. A non-folder entry whose
 * path lacks the required prefix gets a toast and stops there.
 */
package com.nornezo.lorvetix.activity

import android.content.Intent
import app.home.ActivityUtils
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import com.nornezo.lib.util.MiscUtil
import cloud.CloudFile
import toast.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

class CloudSourceDialogListener(
    index: Int,
    val activity: CloudActivity,
    val entry: CloudFile
) : DialogUtils.ListCallback {
    override fun onItemSelected(dialogHandle: AlertDialogHandle, selectedIndex: Int) {
        val isCameraOrImportFolder2 = entry.isFolder
        // Indexes other than 0 and 1 reach the return below with no effect.
        if (selectedIndex != 0) {
            if (selectedIndex == 1) {
                MiscUtil.logClickEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The consumer is assigned before the launch, so it is already in place when the
                // picker returns.
                activity.resultConsumer = CloudSelectFilesConsumer(
                    activity, entry
                )
                val intent = Intent(
                    activity,
                    SelectMyFilesActivity::class.java
                )
                intent.putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                intent.putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1
                )
                intent.putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    true
                )
                intent.putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    false
                )
                intent.putExtra(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.getString(R.string.a23)
                )
                // This picker is launched directly with startActivityForResult, while the scan
                // picker below goes through ActivityUtils with the same request code.
                activity.startActivityForResult(
                    intent,
                    99999
                )
            }
            return
        }
        MiscUtil.logClickEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The prefix test is case-sensitive because ignoreCase is false, and folders skip it
        // entirely.
        if (!isCameraOrImportFolder2 && !entry.path.startsWith(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                false
            )
        ) {
            ToastUtil.create(
                activity, 0, activity.getString(R.string.aj)
            ).show()
            return
        }
        // For folders no picker opens; the task receives -1 together with the entry.
        if (isCameraOrImportFolder2) {
            activity.runTask(
                CloudDeleteFunction(
                    -1, activity, entry
                )
            )
        } else {
            activity.resultConsumer = CloudScansCallback(
                activity, entry
            )
            val intent = Intent(
                activity,
                SelectScansActivity::class.java
            )
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true
            )
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                1
            )
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                2
            )
            intent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.getString(R.string.a23)
            )
            ActivityUtils.startActivityOnUi(
                activity,
                intent,
                99999
            )
        }
    }
}
