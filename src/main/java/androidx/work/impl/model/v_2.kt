package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.nornezo.lib.util.DialogUtils
import dialogs.AlertDialogHandle

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class v_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> WorkProgressDao_Impl.b(b as String, input as SQLiteConnection)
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
