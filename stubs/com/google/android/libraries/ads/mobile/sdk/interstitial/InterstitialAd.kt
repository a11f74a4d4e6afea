// Stand-in for Google's next-gen mobile ads SDK (not served here): the interstitial ad, its events and its preloader.
package com.google.android.libraries.ads.mobile.sdk.interstitial

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

interface InterstitialAdEventCallback : StandInNetwork.FullScreenEvents

class InterstitialAd private constructor(override val responseInfo: ResponseInfo?) : Ad, StandInNetwork.FullScreen {
    var adEventCallback: InterstitialAdEventCallback? = null
    private var destroyed = false

    override fun events() = adEventCallback

    fun show(activity: Activity) { if (!destroyed) StandInNetwork.show(activity, this) }

    fun destroy() { destroyed = true; adEventCallback = null }

    companion object {
        @JvmStatic
        fun load(request: AdRequest, callback: AdLoadCallback<InterstitialAd>) =
            StandInNetwork.load("interstitial", { InterstitialAd(StandInNetwork.responseInfo()) }, callback::onAdLoaded, callback::onAdFailedToLoad)
    }

    object Preloader {
        private val buffers = HashMap<String, InterstitialAd>()

        fun start(preloadId: String, config: PreloadConfiguration, callback: PreloadCallback): Boolean {
            StandInNetwork.load("interstitial", { InterstitialAd(StandInNetwork.responseInfo()) },
                { buffers[preloadId] = it; callback.onAdPreloaded(preloadId, it.responseInfo!!) },
                { callback.onAdFailedToPreload(preloadId, it) })
            return true
        }

        fun isAdAvailable(preloadId: String) = buffers.containsKey(preloadId)
        fun peekAdResponseInfo(preloadId: String) = buffers[preloadId]?.responseInfo
        fun pollAd(preloadId: String): InterstitialAd? = buffers.remove(preloadId)
        fun destroy(preloadId: String) { buffers.remove(preloadId) }
    }
}

typealias InterstitialAdPreloader = InterstitialAd.Preloader
