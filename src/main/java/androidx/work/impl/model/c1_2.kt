/*
 * When a is 0, runs WorkSpecDao_Impl.h with b as a string and the argument as a connection.
 * Otherwise it calls the CollapseOverlay's onDismiss with the overlay itself and the argument as a
 * string.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import ad.engine.CollapseOverlay

class c1_2(@JvmField val b: Any, @JvmField val a: Int) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            0 -> WorkSpecDao_Impl.h(b as String, any as SQLiteConnection)
            else -> {
                val overlay = b as CollapseOverlay
                overlay.onDismiss.invoke(overlay, any as String)
                Unit
            }
        }
    }
}
