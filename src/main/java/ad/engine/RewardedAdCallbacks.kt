/*
 * Relays the network callbacks for one shown rewarded ad to the engine's event dispatcher and to
 * the caller's AdShowListener, running each through controller.post. The shared finished flag
 * makes close and failure final: the first of them to run sets it, and later clicks, closes and
 * failures then return early. Impression, paid, shown and reward callbacks do not check the flag.
 */
package ad.engine

import ads.platform.AdListener
import api.AdFormat
import api.AdShowListener
import kotlin.jvm.internal.Ref

internal class RewardedAdCallbacks(
    private val controller: RewardedAdController,
    private val entry: LoadedAd,
    private val adUnit: AdFormat,
    private val listener: AdShowListener,
    private val finished: Ref.BooleanRef
) : AdListener {
    override fun onImpression() {
        controller.post {
            val support = controller.support
            support.engine.eventDispatcher.dispatchImpression(entry.placement, null, null, null, entry.ad.networkName(), adUnit)
        }
    }

    override fun onPaid(valueMicros: Double?, currencyCode: String?) {
        controller.post {
            val support = controller.support
            support.engine.eventDispatcher.reportLoad(entry, null, null, null, valueMicros)
        }
    }

    override fun onShown() {
        controller.post {
            controller.support.afterShow()
            val support = controller.support
            support.engine.eventDispatcher.dispatchCompletion(entry.placement, null, null, null, entry.ad.networkName(), adUnit)
            listener.onShown()
        }
    }

    override fun onClicked() {
        controller.post {
            // Clicks that arrive after the ad has closed or failed are dropped, so no click events
            // follow the end of the show.
            if (finished.element) return@post
            val engine = controller.support.engine
            engine.eventDispatcher.dispatchEvent(entry.placement, null, null, null, entry.ad.networkName(), adUnit)
            engine.onFormatClicked(adUnit)
            // A click may close the ad when the click limiter and the engine both allow it
            if (engine.onClickLimiter.recordClick(engine.finishLimiter.settings.name, entry.ad) && controller.support.engine.shouldFinish(
                    entry.placement,
                    entry.source.id
                )) {
                // onClosed posts its own block, so the close runs later, and its finished check
                // still applies if a close already happened.
                onClosed()
            }
        }
    }

    override fun onDismissed() {
        // A dismissal is handled exactly like a close.
        onClosed()
    }

    override fun onClosed() {
        controller.post {
            if (finished.element) return@post
            // The flag is set before flushing and notifying, so any close or failure that runs
            // after this returns early.
            finished.element = true
            controller.support.flush(entry.placement)
            listener.onClosed()
        }
    }

    override fun onFailed(reason: String) {
        controller.post {
            if (finished.element) return@post
            finished.element = true
            val support = controller.support
            support.flush(entry.placement)
            support.afterShow()
            support.reportLoadEvent(entry, adUnit, reason)
            // Only the failure path destroys the ad, and it does so before the listener hears of
            // the failure.
            entry.ad.destroy()
            listener.onFailed(reason)
        }
    }

    override fun onRewarded() {
        // The reward is passed on even after the finished flag is set.
        controller.post { listener.onRewarded() }
    }
}
