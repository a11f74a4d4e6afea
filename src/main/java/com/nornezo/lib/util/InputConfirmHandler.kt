/*
 * Confirm action for a text-input dialog. It reads et_input from the dialog's custom view. If the
 * text is empty it shows a short toast and leaves the dialog open; otherwise it passes the text to
 * the optional listener and dismisses the dialog.
 */
package com.nornezo.lib.util

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText
import android.widget.Toast
import com.nornezo.lorvetix.R
import com.afollestad.materialdialogs.customview.getCustomView
import com.nornezo.lib.util.DialogUtils.InputCallback
import toast.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * Validates non-empty input before forwarding to the [InputCallback] and dismissing.
 */
class InputConfirmHandler(
    @JvmField val listener: InputCallback?,
    @JvmField val activity: Activity,
    @JvmField val dialog: AlertDialogHandle,
) : (AlertDialogHandle) -> Unit {
    override fun invoke(confirmDialog: AlertDialogHandle) {
        val dialogView = confirmDialog.getCustomView()
        val editText = dialogView.findViewById<EditText>(R.id.et_input)
        val inputText = editText.text.toString()
        // TextUtils.isEmpty treats only zero length as empty, so whitespace such as "  " counts as
        // input and is forwarded.
        if (TextUtils.isEmpty(inputText)) {
            ToastUtil.makeToast(
                activity,
                Toast.LENGTH_SHORT,
                dialog.context.getString(R.string.input_empty_tip)
            ).show()
        } else {
            listener?.onInput(confirmDialog, inputText)
            // Dismissal comes after onInput, so the listener runs while the dialog is still
            // showing.
            confirmDialog.dismiss()
        }
    }
}
