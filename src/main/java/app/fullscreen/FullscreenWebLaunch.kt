/*
 * Pairs a web ad unit config with its placement callback, stamped in epoch milliseconds when
 * created.
 */
package app.fullscreen

import ads.platform.AdListener as AdPlacementCallback
import app.config2.WebAdUnitConfig

data class FullscreenWebLaunch(
    val config: WebAdUnitConfig,
    val callback: AdPlacementCallback,
    val startedAtMs: Long = System.currentTimeMillis(),
)
