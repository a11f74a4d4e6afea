/*
 * Kind 1 passes an input dialog's current text to the InputCallback in b and then dismisses the
 * dialog. Kind 2 finishes the Activity in b and returns null. Every other kind, including 0,
 * appends the input string to the list in b.
 */
package androidx.work.impl.model

import android.app.Activity
import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class s_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            1 -> {
                val callback = b as DialogUtils.InputCallback
                val dialog = input as AlertDialogHandle
                // The text is read before dismiss, while the field still holds the entered value.
                callback.onInput(dialog, dialog.getInputField().text.toString())
                dialog.dismiss()
                Unit
            }
            2 -> {
                val activity = b as Activity
                activity.finish()
                null
            }
            else -> {
                // Only the ArrayList class is checked at runtime, so a list holding other element
                // types fails later, when its items are read as strings.
                @Suppress("UNCHECKED_CAST")
                val list = b as ArrayList<String>
                val text = input as String
                list.add(text)
                Unit
            }
        }
    }
}
