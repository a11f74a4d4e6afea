/*
 * Tries to bring back a fullscreen ad display that was destroyed from outside, and reports each
 * step as a diagnostic event. start listens to the shared display message stream and records when
 * this opportunity's display was hidden. handleExternalDestroy then runs attemptDisplayRecovery,
 * which checks its preconditions, waits for a non-display activity to gain focus, relaunches the
 * display from that activity and waits for a DisplayReady message. An atomic flag lets one
 * incident run at a time. The flag is cleared only after a successful recovery, so calls made
 * after a failure return true without acting.
 */
package com.unity3d.ads.adplayer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

internal class DisplayRecoverer(
    internal val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions
) {
    /**
     * Set by the first handleExternalDestroy call and reset only when recovery succeeds.
     */
    private val incidentInProgress = AtomicBoolean(false)
    /**
     * Elapsed-realtime timestamp of the first hidden message since the display was last visible; 0
     * means the display is visible or was never hidden.
     */
    private val displayHiddenAtMs = AtomicLong(0)

    /**
     * Returns true when the display was recovered, or when another incident is already being handled.
     */
    suspend fun handleExternalDestroy(sdkAlreadyDestroyed: Boolean): Boolean {
        // Only the caller that flips the flag from false to true goes on to attempt recovery.
        if (!incidentInProgress.compareAndSet(false, true)) {
            // Another recovery path is already handling this incident.
            return true
        }

        return try {
            sendDiagnosticEvent("native_show_display_external_destroy", adObject = adObject)
            // The task-removed state is consumed even when the SDK is already destroyed and
            // recovery is skipped.
            val taskRemoved = AdTaskRemovalDetectionService.consumeTaskRemoved()
            val recovered = !sdkAlreadyDestroyed && attemptDisplayRecovery(taskRemoved)
            if (recovered) {
                incidentInProgress.set(false)
            }
            recovered
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    fun start(scope: CoroutineScope) {
        AndroidFullscreenWebViewAdPlayer.displayMessages
            .filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach { change ->
                if (change.isVisible) {
                    displayHiddenAtMs.set(0)
                } else {
                    // compareAndSet from 0 keeps the earliest hidden time when several hidden
                    // messages arrive in a row.
                    displayHiddenAtMs.compareAndSet(0, SystemClock.elapsedRealtime())
                }
            }
            .launchIn(scope)
    }

    fun stop() {
        AdTaskRemovalDetectionService.stop(context)
    }

    private suspend fun attemptDisplayRecovery(taskRemoved: Boolean): Boolean {
        sendDiagnosticEvent("native_show_display_recovery_attempt", adObject = adObject)

        if (adObject?.webViewLessLoadingRequiredData != null) {
            return fail("webview_less_unsupported")
        }

        if (taskRemoved) {
            return fail("task_removed")
        }

        val hiddenAt = displayHiddenAtMs.get()
        // Example: hidden at 10_000 ms and now 45_000 ms gives an age of 35_000, which is over the
        // 30_000 default, so recovery fails.
        if (hiddenAt != 0L && SystemClock.elapsedRealtime() - hiddenAt > maxBackgroundAgeMs()) {
            return fail("background_age_exceeded")
        }

        // Waits up to 5 seconds for a focused activity that is not the display itself; focus
        // states whose weakly held activity is gone are skipped.
        val foregrounded = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            focusRepository.focusState
                .mapNotNull { state ->
                    (state as? FocusState.Focused)?.activity?.get()
                        ?.takeIf { it !is FullScreenWebViewDisplay }
                }
                .first()
        } ?: return fail("foreground_timeout")

        val showActivity = adObject?.activity?.get()
        // Compares references. When the ad's own activity is no longer held, any foregrounded
        // activity is accepted.
        if (showActivity != null && showActivity !== foregrounded) {
            return fail("host_mismatch")
        }

        val confirmed = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            coroutineScope {
                // Launch only after the listener is subscribed, so the DisplayReady message is not missed.
                val listenerStarted = CompletableDeferred<Unit>()
                val displayReady = async {
                    AndroidFullscreenWebViewAdPlayer.displayMessages
                        .onSubscription { listenerStarted.complete(Unit) }
                        .first { it is DisplayMessage.DisplayReady && it.opportunityId == opportunityId }
                }

                listenerStarted.await()
                // The display is started from the foregrounded activity found above.
                val launchResult = launchDisplay(foregrounded)
                if (launchResult.isFailure) {
                    displayReady.cancel()
                    // A failed launch yields null, which is reported as confirm_timeout, the same
                    // as running out of time.
                    null
                } else {
                    displayReady.await()
                }
            }
        }

        return if (confirmed != null) {
            sendDiagnosticEvent("native_show_display_recovery_success", adObject = adObject)
            true
        } else {
            fail("confirm_timeout")
        }
    }

    private fun fail(reason: String): Boolean {
        sendDiagnosticEvent(
            "native_show_display_recovery_failure",
            tags = mapOf("reason" to reason),
            adObject = adObject
        )
        return false
    }

    /**
     * Uses the configured intent flags when they are non-zero, otherwise NEW_TASK with
     * NO_ANIMATION. If a custom flag fails, the launch is retried once with the default flags. If
     * the default flags themselves fail, the error is kept in the Result.
     */
    private fun launchDisplay(contextArg: Context): Result<Unit> {
        val userIntentFlag = sessionRepository.nativeConfiguration.overwriteIntentFlagActivity
        val flag = userIntentFlag.takeIf { it != 0 }
            ?: (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        val primary = runCatching { contextArg.startActivity(getIntent(contextArg, flag)) }
        return primary.recoverCatching { throwable ->
            when {
                flag == (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION) -> throw throwable
                else -> contextArg.startActivity(
                    getIntent(contextArg, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                )
            }
        }
    }

    private fun getIntent(providedContext: Context, intentFlags: Int) =
        Intent(providedContext, FullScreenWebViewDisplay::class.java).apply {
            putExtra("opportunityId", opportunityId)
            showOptions.unityAdsShowOptions?.let { putExtra("showOptions", JSONObject(it).toString()) }
            addFlags(intentFlags)
            putExtra("orientation", orientationRepository.resumedActivityOrientation.value)
            // Marks the intent so the display activity can tell a recovery reattach apart from a
            // normal show.
            putExtra(EXTRA_RECOVERY_REATTACH, true)
        }

    /**
     * A feature-flag value of 0 falls back to the 30-second default.
     */
    private fun maxBackgroundAgeMs(): Long =
        sessionRepository.featureFlags.recoverFullscreenDisplayMaxBackgroundAgeMs
            .takeIf { it != 0 }?.toLong()
            ?: DEFAULT_MAX_BACKGROUND_AGE_MS

    companion object {
        private const val RECOVERY_TIMEOUT_MS = 5_000L
        const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L
        const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"
    }
}
