/*
 * Handles preload outcomes for one placement by logging each one and passing it on to the engine's
 * PreloadContext. On failure, the preloadId is dropped from the plugin's preloadIds under
 * placementKey, and the error is classified before it is reported. On ready, the price estimator
 * runs on the response info and the estimate is logged. When the buffer is exhausted, the event is
 * logged as a warning and reported.
 */
package com.soltanor.superad.gma

import ad.engine.AdEngine
import ads.platform.PlatformLoadRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import logging.AdLog

/** 预加载回调：就绪、失败与候选耗尽都转交给 [context] 处理。 */
internal class PreloadListener(
    private val request: PlatformLoadRequest,
    private val plugin: GmaPlugin,
    private val context: AdEngine.PreloadContext,
    private val placementKey: String,
) : PreloadCallback {
    override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
        plugin.preloadIds.remove(placementKey, preloadId)
        val kind = GmaPlugin.errorKind(adError)
        AdLog.e("preload failed format=${request.format.key}, name=${request.unit.name}," +
            " unit=${request.unit.unitId}, code=${adError.code}, kind=$kind" +
            ", reason=${adError.message}")
        // Elvis binds looser than +, so a non-blank message is used as is and otherwise the code
        // becomes the reason, e.g. code 3 gives "3".
        context.onPreloadFailed(adError.message.takeIf { it.isNullOrBlank() == false } ?: "" + adError.code, kind)
    }

    override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
        AdLog.d("preload ready format=${request.format.key}, name=${request.unit.name}," +
            " unit=${request.unit.unitId}, preloadId=$preloadId")
        // The estimate is only logged here and is null when no candidate price is found.
        val estimate = PriceEstimator.estimate(responseInfo)
        plugin.logPriceEstimate(request.format, request.unit.unitId, estimate)
        context.onPreloadReady()
    }

    override fun onAdsExhausted(preloadId: String) {
        AdLog.w("preload waiting format=${request.format.key}, name=${request.unit.name}," +
            " unit=${request.unit.unitId}, preloadId=$preloadId, reason=buffer_exhausted")
        context.onAdsExhausted()
    }
}
