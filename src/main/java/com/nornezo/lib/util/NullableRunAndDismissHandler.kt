package com.nornezo.lib.util

import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/** Invokes the nullable [Runnable] before dismissing the dialog. */
class NullableRunAndDismissHandler(
    @JvmField val action: Runnable?,
) : (AlertDialogHandle) -> Unit {
    override fun invoke(dialog: AlertDialogHandle) {
        action?.run()
        dialog.dismiss()
    }
}
