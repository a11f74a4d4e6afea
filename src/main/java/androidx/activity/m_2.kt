package androidx.activity

/** Runs the app's callback it was given (kind 5: the drive's sign-in callback, on the UI thread). */
class m_2(private val a: Any?, private val b: Int) : Runnable {
    override fun run() {
        (a as Function0<*>).invoke()
    }
}
