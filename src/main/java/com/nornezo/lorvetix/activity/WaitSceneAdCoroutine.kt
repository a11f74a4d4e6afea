/*
 * Polls every 20 ms until the splash screen is ready, then until the ad result for the uid is
 * usable. It requests the ad once at least 1.5 s have passed since readiness and shows status text
 * from the result while it waits. The loop has no other exit, so cancelling the coroutine at a
 * delay is the only other way out.
 */
package com.nornezo.lorvetix.activity

import android.os.SystemClock
import android.view.View
import com.soltanor.superad.SuperAd
import kotlinx.coroutines.delay

suspend fun waitSceneAdThen(
    activity: SplashActivity,
    uid: String,
    collection: String,
    callback: (Boolean) -> Unit
) {
    var startTime = -1L
    var sleepTime = 20L
    while (true) {
        // The start time is set only once, on the first poll that sees the ready flag.
        if (activity.readyFlag.get() && startTime <= 0) {
            startTime = SystemClock.elapsedRealtime()
        }
        if (startTime < 0) {
            delay(sleepTime)
            // Static read; the value is not used.
            SplashActivity.PROGRESS_CODE
            activity.binding().progressBar.isIndeterminate = true
            activity.binding().loadingView.visibility = View.GONE
            continue
        }
        val result = SuperAd.loadResult(uid)
        val validAt = result.isValidAt(startTime)
        // A result counts as usable if it has an ad or is valid for the start time.
        var valid = result.hasAd() || validAt
        val currentTime = SystemClock.elapsedRealtime()
        val timeDiff = currentTime - startTime
        if (valid) {
            SplashActivity.showStatus(activity, result.describe(startTime))
            // Keep waiting until at least 1.5 s have passed since the start.
            if (timeDiff < 1500L) {
                delay(sleepTime)
                continue
            }
            // Example: ready at 10,000 ms and usable at 10,400 ms, the request is made at about
            // 11,500 ms.
            SuperAd.requestAd(uid, "SplashActivity", collection, callback)
            return
        }
        SplashActivity.showStatus(activity, result.describe(startTime))
        delay(sleepTime)
    }
}
