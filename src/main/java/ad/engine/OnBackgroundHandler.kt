/*
 * Runs on entering the background. It refreshes overlay notifiers, arms auto-open suppression with
 * any time left, pauses the interstitial gate, and cancels and clears container load jobs and
 * queued loads. It then logs how many embedded requests are tracked and how many loaded units are
 * still loading.
 */
package ad.engine

import android.os.SystemClock
import app.util.text.StringDecoder
import logging.AdLog

/**
 * Runs when the app goes to the background: updates overlays, arms the auto-open
 * suppression with the remaining time, cancels pending embedded loads and clears
 * queued loads.
 */
class OnBackgroundHandler(
    private val lange: AdEngine,
) : () -> Unit {
    override fun invoke() {
        // The values are copied into a list first, so update cannot change the collection being
        // iterated.
        for (notifier in lange.overlays.values.toList()) {
            notifier.update()
        }

        val now = SystemClock.elapsedRealtime()
        // pendingAutoOpenMs is a deadline on the elapsedRealtime clock: a deadline of 10000 at now
        // 7500 arms 2500 ms, and a passed deadline clamps to 0 and arms nothing.
        val remaining = (lange.pendingAutoOpenMs - now).coerceAtLeast(0L)
        lange.pendingAutoOpenMs = 0L
        if (remaining > 0L) {
            lange.autoOpenTimer.arm(remaining)
            AdLog.Logger2.info("auto open suppression armed source=ad_click, remainingMs=$remaining")
        }
        // Suppression is set even when no time remained.
        lange.autoOpenSuppressed = true
        lange.interstitialGate.pause()

        // Each job is cancelled before the map is cleared, so none keeps running without a
        // reference.
        lange.containerManager.loadJobs.values.forEach { it.cancel(null) }
        lange.containerManager.loadJobs.clear()
        lange.clearQueuedLoads(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), forceClear = true)
        val embeddedRequestCount = lange.containerManager.requests.size
        // Only units whose status is LOADING are counted as in flight.
        val inflightCount = lange.loadedUnits.values.count { it.loadStatus == LoadStatus.LOADING }

        AdLog.log(
            "app background: queued loads cleared and preload stopped, embeddedRequests=$embeddedRequestCount" +
                ", inFlightGroups=$inflightCount",
        )
    }
}
