package androidx.appcompat.app

/** Runs the app's callback it was given, if any (kind 7: after the drive signed out). */
class a_2(private val a: Any?, private val b: Int) : Runnable {
    override fun run() {
        (a as Function0<*>?)?.invoke()
    }
}
