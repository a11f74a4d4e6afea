package com.unity3d.ads.core.data.repository

import com.soltanor.superad.SuperAd

/** Answers a consent listener that asked while the consent flow ran, once the flow is done. */
class f(@JvmField val listener: Any, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (listener as (Boolean) -> Unit).invoke(SuperAd.instance?.canRequestAds() ?: false)
    }
}
