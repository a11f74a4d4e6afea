/*
 * Runs as a polling loop on WelcomeBackActivity. Every 20 ms it asks the SuperAd engine how ready
 * the open-scene ad is, shows that as a percentage on the progress bar and text, and finally hands
 * off to SuperAd with an AdCloseListener. Both the loop and the hand-off are skipped once the
 * activity is finishing or destroyed.
 */
package com.nornezo.lorvetix.activity

import sdk.AdCallback2
import adapi.AdLoadResult
import android.os.SystemClock
import com.soltanor.superad.SuperAd
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.roundToInt
import app.util.text.StringDecoder

// Advances the progress bar until the open ad is ready and at least 500 ms have
// passed, then shows the ad; the activity finishes once the ad closes or fails.
class WaitAndShowOpenAdJob(
    @JvmField val activity: WelcomeBackActivity,
    @JvmField val startTime: Long
) {
    /**
     * Highest progress shown so far, kept across iterations so the bar never moves backwards.
     */
    var progress = 0f
    suspend fun run() {
        while (!activity.isFinishing && !activity.isDestroyed) {
            SuperAd.ensureInitialized()
            val engine = SuperAd.engine
            // A missing engine or a missing open scene id yields a result built with false. An
            // engine whose initJob is still running yields one built with true and 0L.
            val readiness = if (engine != null) {
                if (!engine.initJob.isCompleted) {
                    AdLoadResult(emptyList(), null, null, null, true, 0L)
                } else {
                    val openSplashId = engine.config.global.openSceneId
                    if (openSplashId != null) {
                        engine.getAdReadiness(openSplashId)
                    } else {
                        AdLoadResult(emptyList(), null, null, null, false)
                    }
                }
            } else {
                AdLoadResult(emptyList(), null, null, null, false)
            }
            val elapsed = SystemClock.elapsedRealtime() - startTime
            val ready = readiness.isReady() || readiness.hasTimedOut(startTime)
            // Once the ad is ready, progress follows elapsed time over 500 ms: at 250 ms the
            // target is 0.5, and at 600 ms it is capped at 1.
            val target = if (ready) {
                (elapsed.toFloat() / 500L).coerceIn(0f, 1f)
            } else {
                readiness.calculateProgress(startTime)
            }
            progress = max(progress, target)
            val shown = progress.coerceIn(0f, 1f)
            activity.binding.progressBar.isIndeterminate = false
            activity.binding.progressBar.max = 100
            activity.binding.progressBar.progress = (shown * 100).roundToInt()
            activity.binding.progressText.text = "${activity.binding.progressBar.progress}%"
            // Breaks only when the ad is ready and 500 ms have passed, so the bar has reached 100%
            // before the ad runs.
            if (ready && elapsed >= 500L) break
            delay(20L)
        }
        if (activity.isFinishing || activity.isDestroyed) return
        val placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val listener = AdCloseListener(activity)
        SuperAd.execute(androidx.work.impl.t(1, "WelcomeBackActivity", listener, placement))
    }

    class AdCloseListener(
        @JvmField val activity: WelcomeBackActivity
    ) : AdCallback2 {
        override fun onAdShown() {}
        override fun onAdClosed() { activity.finish() }
        override fun onFailed(error: String) { activity.finish() }
    }
}
