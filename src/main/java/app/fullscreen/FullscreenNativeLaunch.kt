/*
 * Bundles a loaded ad with its close settings, native template config and placement callback.
 * startedAtMs defaults to creation time in epoch milliseconds.
 */
package app.fullscreen

import app.config2.FullscreenNativeClose
import admodel.AdConfig
import ads.platform.AdListener as AdPlacementCallback
import com.soltanor.superad.gma.GmaPlugin

data class FullscreenNativeLaunch(
    val ad: GmaPlugin.LoadedAd,
    val close: FullscreenNativeClose,
    val nativeTemplate: AdConfig,
    val callback: AdPlacementCallback,
    val startedAtMs: Long = System.currentTimeMillis(),
)
