package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import dialogs.AlertDialogHandle
import app.rename.RenameCallback

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class r_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> SystemIdInfoDao_Impl.b(b as String, input as SQLiteConnection)
            1 -> {
                val activity = b as TakeDocPhotoActivity
                input as Boolean
                activity.finish()
                Unit
            }
            2 -> {
                val callback = b as RenameCallback
                val dialog = input as AlertDialogHandle
                callback.onCancel(dialog)
                dialog.dismiss()
                Unit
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
