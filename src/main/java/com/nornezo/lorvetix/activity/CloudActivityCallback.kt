/*
 * Handles the cloud screen's text-input dialog. Confirmed text becomes a CloudActivityTask2 that
 * the activity executes, and cancelling does nothing.
 */
package com.nornezo.lorvetix.activity

import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

class CloudActivityCallback(
    private val activity: CloudActivity,
) : DialogUtils.InputCallback {
    override fun onInput(handle: AlertDialogHandle, text: String) {
        val task = CloudActivityTask2(activity, text)
        activity.execute(task)
    }

    override fun onCancel(handle: AlertDialogHandle) {
    }
}
