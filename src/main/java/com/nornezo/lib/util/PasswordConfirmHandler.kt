/*
 * Confirm action for a two-field password dialog. It reads et_input and et_input_confirm and shows
 * a toast, leaving the dialog open for another try, when either field is empty or the two differ.
 * Only when they match is the first value passed to the optional listener and the dialog
 * dismissed.
 */
package com.nornezo.lib.util

import android.app.Activity
import android.widget.EditText
import android.widget.Toast
import com.nornezo.lorvetix.R
import com.afollestad.materialdialogs.customview.getCustomView
import com.nornezo.lib.util.DialogUtils.InputCallback
import toast.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * Validates the two password fields agree before forwarding to the
 * [InputCallback] and dismissing.
 */
class PasswordConfirmHandler(
    @JvmField val listener: InputCallback?,
    @JvmField val activity: Activity,
    @JvmField val dialog: AlertDialogHandle,
) : (AlertDialogHandle) -> Unit {
    override fun invoke(confirmDialog: AlertDialogHandle) {
        val dialogView = confirmDialog.getCustomView()
        val password1 = dialogView.findViewById<EditText>(R.id.et_input).text.toString()
        val password2 = dialogView.findViewById<EditText>(R.id.et_input_confirm).text.toString()
        // Emptiness is checked first, so two empty fields get the empty tip rather than counting
        // as a match. Example: "abc" and "abd" pass this check and are caught by the mismatch
        // check below.
        if (password1.isEmpty() || password2.isEmpty()) {
            ToastUtil.makeToast(
                activity,
                Toast.LENGTH_SHORT,
                dialog.context.getString(R.string.input_empty_tip)
            ).show()
        } else if (password1 != password2) {
            ToastUtil.makeToast(
                activity,
                Toast.LENGTH_SHORT,
                dialog.context.getString(R.string.input_mismatch_tip)
            ).show()
        } else {
            // The two strings are equal at this point, so forwarding password1 is the same as
            // forwarding password2.
            listener?.onInput(confirmDialog, password1)
            confirmDialog.dismiss()
        }
    }
}
