/*
 * Handles a text-input dialog tied to one cloud file. The entered text and that file go into a
 * CloudTaskFunction that the activity executes, and cancelling is ignored.
 */
package com.nornezo.lorvetix.activity

import cloud.CloudFile
import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

class CloudFileCallback(
    private val activity: CloudActivity,
    private val file: CloudFile
) : DialogUtils.InputCallback {
    override fun onInput(handle: AlertDialogHandle, text: String) {
        val task = CloudTaskFunction(activity, file, text)
        activity.execute(task)
    }

    override fun onCancel(handle: AlertDialogHandle) {
    }
}
