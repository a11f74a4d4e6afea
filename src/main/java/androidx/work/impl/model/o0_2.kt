package androidx.work.impl.model

import androidx.activity.result.ActivityResultLauncher
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.internal.Ref

class o0_2(
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val a: Int
) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            0 -> WorkSpecDao_Impl.b(
                b as WorkSpecDao_Impl,
                c as WorkSpec,
                any as SQLiteConnection
            )
            else -> {
                (b as Ref.ObjectRef<Function0<Unit>?>).element = any as Function0<Unit>
                val launcher = c as ActivityResultLauncher<Void?>
                launcher.launch(null)
                Unit
            }
        }
    }
}
