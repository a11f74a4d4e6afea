/*
 * Adapts a list-choice callback of dialog, index and item text to ListCallback. Only the dialog
 * and index are forwarded; the item text is ignored.
 */
package com.nornezo.lib.util

import com.nornezo.lib.util.DialogUtils.ListCallback
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * Forwards the chosen list index to the [ListCallback].
 */
class SelectionHandler(@JvmField val listener: ListCallback) :
    (AlertDialogHandle, Int, CharSequence) -> Unit {
    override fun invoke(arg1: AlertDialogHandle, index: Int, arg3: CharSequence) {
        listener.onItemSelected(arg1, index)
    }
}
