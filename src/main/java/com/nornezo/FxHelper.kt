package com.nornezo

import logging.AdLog

/** Passes an ad revenue report on to the app's revenue stream (its log). */
object FxHelper {
    @JvmStatic
    fun toStream(network: String, outAdUnit: String, inAdUnit: String, mediation: String, revenue: Double) =
        AdLog.events.info("revenue stream network=$network, unit=$outAdUnit, source=$inAdUnit, type=$mediation, value=$revenue")
}
