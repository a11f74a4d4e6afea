package com.nornezo.lib.util

import com.inmobi.media.e40
import com.inmobi.media.q40
import app.ui.PdfPage
import app.ui.PdfPageAdapter
import z.AlertDialogHandle

/**
 * Shared callback whose work is chosen by [kind]:
 * 0 runs the optional [Runnable] held in [target] and dismisses the dialog;
 * 1 hands the map in [target] and the argument to [q40.b];
 * any other value tells whether the page's key is among the adapter's selected keys.
 */
class SwitchActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (target as Runnable?)?.run()
            (arg as AlertDialogHandle).dismiss()
            Unit
        }

        1 -> q40.b(target as Map<String, Any?>?, arg as e40?)

        else -> {
            val adapter = target as PdfPageAdapter
            val page = arg as PdfPage
            adapter.selectedKeys.contains(page.key())
        }
    }
}
