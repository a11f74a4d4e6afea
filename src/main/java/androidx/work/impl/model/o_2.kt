package androidx.work.impl.model

import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle
import app.scan.ui.FileAddListener

/**
 * Several small callbacks merged into one function; [a] selects which body runs.
 */
class o_2 : (Any?) -> Any? {
    @JvmField
    val a: Int

    constructor() {
        a = 0
    }

    constructor(listener: FileAddListener) {
        a = 1
    }

    override fun invoke(input: Any?): Any? {
        return when (a) {
            // 0 (WorkManager's SystemIdInfoDao) is library internals, not built
            else -> {
                val dialog = input as AlertDialogHandle
                dialog.dismiss()
                Unit
            }
        }
    }
}
