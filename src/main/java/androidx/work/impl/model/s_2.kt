package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.nornezo.lorvetix.activity.image.filter.FilterActivity
import com.nornezo.lib.util.DialogUtils
import dialoginput.DialogTextAccessor
import dialogs.AlertDialogHandle

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class s_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> WorkNameDao_Impl.b(b as String, input as SQLiteConnection)
            1 -> {
                val callback = b as DialogUtils.InputCallback
                val dialog = input as AlertDialogHandle
                callback.onInput(dialog, DialogTextAccessor.getInputField(dialog).text.toString())
                dialog.dismiss()
                Unit
            }
            2 -> {
                val activity = b as FilterActivity
                activity.finish()
                null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = b as ArrayList<String>
                val text = input as String
                list.add(text)
                Unit
            }
        }
    }
}
