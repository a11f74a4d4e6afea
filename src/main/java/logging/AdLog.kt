package logging

import android.util.Log

/** The ad SDK's log; every channel the files name writes to the same tag, and to [sink] when one is set. */
object AdLog {
    private const val TAG = "SuperAd"

    /** Receives each line as (level, message) when set by the SDK's config. */
    @JvmStatic
    var sink: ((Int, String) -> Unit)? = null

    @JvmField val Logger2 = this
    @JvmField val logger = this
    @JvmField val core = this
    @JvmField val engine = this
    @JvmField val embedded = this
    @JvmField val show = this
    @JvmField val lifecycle = this
    @JvmField val events = this
    @JvmField val shared = this
    @JvmField val Companion = this

    private fun write(level: Int, message: String) {
        Log.println(level, TAG, message)
        sink?.invoke(level, message)
    }

    @JvmStatic fun debug(message: String) = write(Log.DEBUG, message)
    @JvmStatic fun info(message: String) = write(Log.INFO, message)
    @JvmStatic fun warn(message: String) = write(Log.WARN, message)
    @JvmStatic fun error(message: String) = write(Log.ERROR, message)
    @JvmStatic fun log(message: String) = debug(message)
    @JvmStatic fun verbose(message: String) = debug(message)
    @JvmStatic fun d(message: String) = debug(message)
    @JvmStatic fun i(message: String) = info(message)
    @JvmStatic fun w(message: String) = warn(message)
    @JvmStatic fun e(message: String) = error(message)
}
