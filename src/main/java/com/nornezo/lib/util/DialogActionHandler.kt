package com.nornezo.lib.util

import ad.engine.AdEngine
import ad.engine.AdGroup
import z.AlertDialogHandle

/**
 * Shared callback whose work is chosen by [kind]:
 * 0 runs the optional [Runnable] held in [target] and dismisses the dialog;
 * any other value tells whether the given [AdGroup] is the one the [AdEngine]
 * in [target] holds under its key.
 */
class DialogActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            (target as Runnable?)?.run()
            (arg as AlertDialogHandle).dismiss()
            Unit
        }

        else -> {
            val engine = target as AdEngine
            val group = arg as AdGroup
            engine.groups[AdEngine.keyOf(group.id)] === group
        }
    }
}
