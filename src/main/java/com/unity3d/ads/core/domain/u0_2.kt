package com.unity3d.ads.core.domain

import ad.engine.CapStorage

/** The engine's day clock: today's number among the days the app has been used, counted from its first (1). */
internal class u0_2(@JvmField val storage: CapStorage, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = storage.getStats().days
}
