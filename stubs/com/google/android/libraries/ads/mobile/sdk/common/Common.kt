// Stand-in for Google's next-gen mobile ads SDK (not served here): the common request, response, value and error types.
package com.google.android.libraries.ads.mobile.sdk.common

import android.content.Context
import android.os.Bundle
import android.view.View

interface Ad {
    val responseInfo: ResponseInfo?
}

enum class AdChoicesPlacement { TOP_LEFT, TOP_RIGHT }

class AdChoicesView(context: Context) : View(context)

interface AdLoadCallback<in T> {
    fun onAdLoaded(ad: T) {}
    fun onAdFailedToLoad(error: LoadAdError) {}
}

open class AdRequest(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequest(adUnitId)
    }
}

class AdValue(val valueMicros: Long, val currencyCode: String, val precisionType: PrecisionType) {
    enum class PrecisionType { UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED, PRECISE }
}

class AdError(val code: Int, val message: String, val domain: String)

open class FullScreenContentError(val code: Int, val message: String)

class LoadAdError(val code: Int, val message: String)

interface PreloadCallback {
    fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {}
    fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {}
    fun onAdsExhausted(preloadId: String) {}
}

class PreloadConfiguration(val request: AdRequest, val bufferSize: Int)

class AdSourceResponseInfo(
    val name: String,
    val instanceName: String,
    val adapterClassName: String,
    val credentials: Bundle,
    val adError: AdError?,
)

class ResponseInfo(
    val responseId: String?,
    val adSourceResponses: List<AdSourceResponseInfo>,
    val loadedAdSourceResponseInfo: AdSourceResponseInfo?,
)
