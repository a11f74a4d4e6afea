/*
 * Four-way function selected by a. 0 runs a DependencyDao_Impl query with b as a string. 1 returns
 * a toolbar item's title string from the menu's context. 2 forwards to vt_2.a. Any other value
 * stores the argument in the shared reference b, where code holding the same reference can read
 * it.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import callback.CallbackConfig
import com.inmobi.ads.InMobiNative
import com.inmobi.media.vt_2
import kotlin.jvm.internal.Ref
import app.config.ToolbarItemOptions

class c_2(@JvmField val b: Any, @JvmField val a: Int) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            0 -> DependencyDao_Impl.a(b as String, any as SQLiteConnection)
            1 -> {
                return (b as io.ToolbarMenu).context.getString((any as ToolbarItemOptions).titleResId)
            }
            2 -> {
                return vt_2.a(b as vt_2, any as InMobiNative)
            }
            else -> {
                (b as Ref.ObjectRef<CallbackConfig?>).element = any as CallbackConfig
                Unit
            }
        }
    }
}
