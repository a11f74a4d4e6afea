/*
 * Forwards ad lifecycle events (requests, loads, impressions, clicks, closes, rewards, revenue,
 * completions) to an optional AdTrackUtil listener and, for loads and prediction requests, to a
 * PricePredictor. Every forwarding call is wrapped in runCatching, so a failing receiver is logged
 * through AdLog.Logger2 and does not propagate to the caller. The listener paths rethrow
 * VirtualMachineError, and the predictor paths rethrow any non-Exception throwable. When no
 * listener is set, the listener-backed methods do nothing. The listener and tracker properties
 * share one backing value.
 */
package ad.engine

import ads.events.AdAnalytics
import ads.events.PricePredictor
import logging.AdLog
import admodel.AdFormat
import app.util.text.StringDecoder
import com.nornezo.lib.util.AdTrackUtil
import com.soltanor.superad.SuperAd

class AdEventDispatcher {
    /**
     * Predictor that receives the load and prediction-request callbacks from reportLoad and
     * reportError. It is a val, so it is never replaced.
     */
    val listeners = PricePredictor()

    var listener: AdTrackUtil? = null
    /**
     * Delegates to listener through a property reference, so reading or assigning tracker reads or
     * assigns listener itself.
     */
    var tracker: AdTrackUtil? by ::listener

    /**
     * Passes a generic ad event to the listener, and a null listener makes the call a no-op.
     */
    fun dispatchEvent(network: String, placement: String?, page: String?, accountId: String?, adUnitId: String, size: AdFormat) {
        // Computed before the call so the failure log can include it.
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCatching { listener?.reportAdEvent(network, placement, page, accountId, adUnitId, size) }.onFailure {
            // VM errors such as OutOfMemoryError are rethrown because the runtime may no longer be
            // usable, and every other failure is only logged.
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", tag))
        }
    }

    fun recordAdRequest(
        network: String?,
        placement: String?,
        page: String?,
        size: AdFormat?,
        tag: String,
        network2: String? = null,
        placement2: Long? = null,
        page2: Double? = null,
        size2: Int? = null,
    ) {
        val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCatching {
            // The listener only gates this call: the request is recorded through AdAnalytics, and
            // the listener object itself is not passed on.
            listener?.let {
                AdAnalytics.recordAdRequest(network, placement, page, size, tag, network2, placement2, page2, size2)
                SuperAd
            }
        }.onFailure {
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", name))
        }
    }

    fun dispatchImpression(network: String, placement: String?, page: String?, accountId: String?, adUnitId: String, size: AdFormat) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Impression marking follows the same null check and failure policy as dispatchEvent.
        runCatching { listener?.markAdShown(network, placement, page, accountId, adUnitId, size) }.onFailure {
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", tag))
        }
    }

    fun dispatchClick(size: AdFormat, category: String, extra: String, page: String) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCatching { listener?.trackAdEvent(size, category, extra, page) }.onFailure {
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", tag))
        }
    }

    fun dispatchClose(size: AdFormat, page: String, accountId: String) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCatching { listener?.trackSimpleEvent(size, page, accountId) }.onFailure {
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", tag))
        }
    }

    fun dispatchReward(size: AdFormat, page: String, accountId: String) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCatching { listener?.trackPlainEvent(size, page, accountId) }.onFailure {
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", tag))
        }
    }

    /**
     * A null revenue is passed to the listener unchanged.
     */
    fun dispatchRevenue(placement: String, network: String?, page: String?, page2: String?, size: AdFormat, size2: String, revenue: Double?) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCatching { listener?.reportRevenue(placement, network, page, page2, size, size2, revenue) }.onFailure {
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", tag))
        }
    }

    /**
     * Notifies the predictor first and then reports revenue. dispatchRevenue sits outside
     * runCatching, so it still runs when the predictor call fails with an Exception.
     */
    fun reportLoad(ad: CachedAd, page: String?, accountId: String?, adUnitId: String?, value: Double?) {
        runCatching { listeners.onAdLoaded(ad, page, accountId, adUnitId) }.onFailure {
            // Unlike the listener paths, anything that is not an Exception, including every Error,
            // is rethrown here.
            if (it !is Exception) throw it
            AdLog.Logger2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // The cached ad supplies the instance id, format and platform id, and the caller's value
        // becomes the revenue.
        dispatchRevenue(ad.instanceId, page, accountId, adUnitId, ad.config.format, ad.ad.platform.id, value)
    }

    fun reportError(ad: CandidateSelection, page: String?, accountId: String?, adUnitId: String?) {
        // Same failure policy as reportLoad, but with no revenue report afterwards.
        runCatching { listeners.onPredictionRequest(ad, page, accountId, adUnitId) }.onFailure {
            if (it !is Exception) throw it
            AdLog.Logger2.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun dispatchExtendedEvent(network: String, placement: String?, page: String?, accountId: String?, size: AdFormat, adUnitId: String, page2: String) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCatching { listener?.reportEventWithExtra(network, placement, page, accountId, size, adUnitId, page2) }.onFailure {
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", tag))
        }
    }

    fun dispatchCompletion(network: String, placement: String?, page: String?, accountId: String?, adUnitId: String, size: AdFormat) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        runCatching { listener?.reportBasicEvent(network, placement, page, accountId, adUnitId, size) }.onFailure {
            if (it is VirtualMachineError) throw it
            AdLog.Logger2.log(String.format("ad event listener failed event=%s", tag))
        }
    }
}
