package com.nornezo.lib.util

import android.widget.EditText
import com.nornezo.lorvetix.R
import com.afollestad.materialdialogs.customview.getCustomView
import app.scan.ui.FileAddListener
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * Shared callback whose work is chosen by [kind]:
 * 0 passes the dialog's EditText text to the [FileAddListener] in [target]
 * and dismisses the dialog.
 */
class TextInputHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val listener = target as FileAddListener
            val dialog = arg as AlertDialogHandle
            val dialogView = dialog.getCustomView()
            val editText = dialogView.findViewById<EditText>(R.id.et_input_text)
            listener.onInput(dialog, editText.text.toString())
            dialog.dismiss()
            Unit
        }

        // other kinds (InMobi's q40.a, ad SDK internals) dropped
        else -> null
    }
}
