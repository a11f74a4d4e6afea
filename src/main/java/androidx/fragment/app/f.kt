package androidx.fragment.app

/** Runs the app's callback it was given, if any (kind 1: after the drive signed in). */
class f(private val a: Any?, private val b: Int) : Runnable {
    override fun run() {
        (a as Function0<*>?)?.invoke()
    }
}
