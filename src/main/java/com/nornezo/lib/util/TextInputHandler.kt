package com.nornezo.lib.util

import android.widget.EditText
import com.inmobi.media.q40
import com.nornezo.lorvetix.R
import d0.LayoutBinder
import app.scan.ui.FileAddListener
import org.json.JSONObject
import z.AlertDialogHandle

/**
 * Shared callback whose work is chosen by [kind]:
 * 0 passes the dialog's EditText text to the [FileAddListener] in [target]
 * and dismisses the dialog; any other value hands the JSON object in [target]
 * and the argument to [q40.a].
 */
class TextInputHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val listener = target as FileAddListener
            val dialog = arg as AlertDialogHandle
            val dialogView = LayoutBinder.getCustomView(dialog)
            val editText = dialogView.findViewById<EditText>(R.id.et_input_text)
            listener.onInput(dialog, editText.text.toString())
            dialog.dismiss()
            Unit
        }

        else -> q40.a(target as JSONObject?, arg as String?)
    }
}
