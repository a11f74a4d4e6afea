package com.nornezo.lib.util

import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/** Runs the [action], then dismisses the dialog. */
class RunAndDismissAction(
    @JvmField val action: Runnable?,
) : (AlertDialogHandle) -> Unit {
    override fun invoke(dialog: AlertDialogHandle) {
        action?.run()
        dialog.dismiss()
    }
}
