package androidx.work.impl.model

import com.nornezo.lorvetix.activity.TakeDocPhotoActivity
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import app.rename.RenameCallback

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class r_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            // kind 0 (WorkManager's SystemIdInfoDao_Impl query) is not built: its member is not in the served library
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
