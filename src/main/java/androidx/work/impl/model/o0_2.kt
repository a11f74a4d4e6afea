/*
 * Stores the given function in the shared reference b, then launches launcher c with no input.
 * Because the function is stored first, it is already in place before the launched screen can
 * return a result.
 */
package androidx.work.impl.model

import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.internal.Ref

class o0_2(
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val a: Int
) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            else -> {
                (b as Ref.ObjectRef<Function0<Unit>?>).element = any as Function0<Unit>
                val launcher = c as ActivityResultLauncher<Void?>
                launcher.launch(null)
                Unit
            }
        }
    }
}
