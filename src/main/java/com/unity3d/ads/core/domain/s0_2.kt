package com.unity3d.ads.core.domain

import com.soltanor.superad.SuperAd

/** The per-ad click limit in force (the config's ad object click cap). */
class s0_2(@JvmField val kind: Int) : () -> Int {
    override fun invoke(): Int = SuperAd.instance?.config?.global?.adObjectClickCap ?: 0
}
