/*
 * Handles the name typed into a dialog for a document. A name that fails the check against the tag
 * shows a short toast. An accepted name saves the document under that tag, and cancelling does
 * nothing.
 */
package com.nornezo.lorvetix.activity

import android.widget.Toast
import com.nornezo.lorvetix.R
import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import imaging.BitmapFileSaver
import toast.ToastUtil

class TakeDocResultCallback(
    private val tag: String,
    private val activity: TakeDocPhotoActivity
) : DialogUtils.InputCallback {
    override fun onCancel(handle: AlertDialogHandle) = Unit

    override fun onInput(handle: AlertDialogHandle, value: String) {
        // The dialog stays as it is either way; this callback never dismisses it.
        if (!BitmapFileSaver.checkName(tag, value)) {
            ToastUtil.makeTextWithDuration(R.string.i1, activity.applicationContext, Toast.LENGTH_SHORT).show()
        } else {
            // Static read; the value is not used.
            TakeDocPhotoActivity.REQUEST_CODE
            activity.saveDocument(tag, value)
        }
    }
}
