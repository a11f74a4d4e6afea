/*
 * Builds a factory that, on each create call, returns a DisplayRecoverer already started in the
 * given scope, or null when the session's recoverFullscreenDisplayEnabled flag is off.
 */
@file:JvmName("DisplayRecovererKt")

package com.unity3d.ads.adplayer

import android.content.Context
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

fun displayRecovererFactory(
    sessionRepository: SessionRepository,
    focusRepository: FocusRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    context: Context,
    orientationRepository: OrientationRepository,
): DisplayRecovererFactory {
    // The flag is read at each create call rather than once here, so a flag change made after this
    // factory is built still applies to later shows.
    return DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
        if (!sessionRepository.featureFlags.recoverFullscreenDisplayEnabled) {
            return@DisplayRecovererFactory null
        }
        // start(scope) runs before the instance is returned, so callers never get an unstarted
        // recoverer.
        DisplayRecoverer(
            opportunityId,
            adObject,
            sessionRepository,
            focusRepository,
            sendDiagnosticEvent,
            context,
            orientationRepository,
            showOptions,
        ).apply { start(scope) }
    }
}
