package com.unity3d.ads.core.data.repository

import logging.AdLog

/** Logs a placement the app names to the SDK. */
class b_2(@JvmField val value: String, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = AdLog.debug("placement noted value=$value")
}
