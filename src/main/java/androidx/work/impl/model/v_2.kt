package androidx.work.impl.model

import com.nornezo.lib.util.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class v_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            else -> {
                val callback = b as DialogUtils.InputCallback
                val dialog = input as AlertDialogHandle
                callback.onCancel(dialog)
                dialog.dismiss()
                Unit
            }
        }
    }
}
