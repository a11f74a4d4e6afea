package androidx.room

import android.os.SystemClock

/** The clock handed to the ad engine: elapsed real time in milliseconds. */
class u_2(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = SystemClock.elapsedRealtime()
}
