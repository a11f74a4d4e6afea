package com.nornezo.lib.util

import app.ui.PdfPage
import app.ui.PdfPageAdapter
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogHandle

/**
 * Shared callback whose work is chosen by [kind]:
 * 0 runs the optional [Runnable] held in [target] and dismisses the dialog;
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

        else -> {
            val adapter = target as PdfPageAdapter
            val page = arg as PdfPage
            adapter.selectedIds.contains(page.cachedValue)
        }
    }
}
