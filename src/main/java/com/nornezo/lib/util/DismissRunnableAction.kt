package com.nornezo.lib.util

import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * Runs the optional [callback], then dismisses the dialog.
 */
class DismissRunnableAction(
    @JvmField val callback: Runnable?,
) : (AlertDialogHandle) -> Unit {
    override fun invoke(dialog: AlertDialogHandle) {
        callback?.run()
        dialog.dismiss()
    }
}
