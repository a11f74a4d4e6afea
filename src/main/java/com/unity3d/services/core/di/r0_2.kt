package com.unity3d.services.core.di

import android.os.SystemClock

/** The engine's clock: elapsed real time in milliseconds. */
class r0_2(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = SystemClock.elapsedRealtime()
}
