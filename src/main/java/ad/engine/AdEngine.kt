package ad.engine

import app.util.text.StringDecoder
import android.view.ViewGroup
import kotlinx.coroutines.delay
import sdk.AdCallback
import sdk.AdCallback2
import sdk.AdConfig
import sdk.AdFormat
import logging.AdLog

/**
 * Core ad engine: loads ads for groups and embedded slots and refreshes embedded slots.
 */
class AdEngine {
    /** Reloads an embedded slot after [intervalMs] if the app is in the foreground and the container is visible. */
    private inner class EmbeddedRefresh(
        private val intervalMs: Long,
        private val container: ViewGroup,
        private val scene: String?,
        private val format: AdFormat,
        private val config: AdConfig,
        private val callback: AdCallback,
    ) {
        suspend fun run() {
            delay(intervalMs)
            if (tracker.isForeground && isVisible(container)) {
                AdLog.logger.debug(
                    "embedded refresh firing scene=${scene ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())}, format=${format.wire}, intervalMs=$intervalMs",
                )
                val request = embedded.requests[container] ?: return
                loadEmbedded(
                    request.formats,
                    scene,
                    request.page,
                    request.slot,
                    container,
                    request.embedOptions,
                    resolveTimeout(request),
                    config,
                    callback,
                )
            } else {
                AdLog.logger.info(
                    "embedded refresh skipped scene=${scene ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())}, format=${format.wire}, foreground=${tracker.isForeground}, visible=${isVisible(container)}, adFreeMode=false",
                )
            }
        }
    }

    /** Wraps the engine-owned callback to release accounting and flush pending loads once. */
    private inner class SingleShotCallback(
        private val delegate: AdCallback2,
    ) : AdCallback2 {
        private var finished = false

        override fun onStarted() {
            delegate.onStarted()
        }

        override fun onFinished() {
            if (finished) return
            finished = true
            inFlight--
            queue.flush()
            onLoadsSettled()
            delegate.onFinished()
        }

        override fun onFailed(message: String) {
            if (finished) return
            finished = true
            inFlight--
            queue.flush()
            onLoadsSettled()
            delegate.onFailed(message)
        }
    }
}
