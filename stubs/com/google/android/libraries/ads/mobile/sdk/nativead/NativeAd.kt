// Stand-in for Google's next-gen mobile ads SDK (not served here): the native ad with placeholder assets, its loader and
// the views the app binds it to; the bound ad view reports its impression once it is attached to a window.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

class MediaContent

class NativeAdImage(val drawable: Drawable?)

interface NativeAdEventCallback {
    fun onAdClicked() {}
    fun onAdImpression() {}
    fun onAdPaid(value: AdValue) {}
}

class NativeAd internal constructor(val responseInfo: ResponseInfo?) {
    enum class NativeAdType { NATIVE }

    val headline: String = "Test ad"
    val body: String? = "A placeholder native ad."
    val advertiser: String? = null
    val callToAction: String? = "Open"
    val icon: NativeAdImage? = null
    val mediaContent = MediaContent()
    val extras = Bundle()
    var adEventCallback: NativeAdEventCallback? = null

    fun destroy() { adEventCallback = null }
}

class NativeAdRequest(adUnitId: String, val types: List<NativeAd.NativeAdType>, val adChoicesPlacement: AdChoicesPlacement?) :
    AdRequest(adUnitId) {
    class Builder(private val adUnitId: String, private val types: List<NativeAd.NativeAdType>) {
        private var placement: AdChoicesPlacement? = null
        fun setAdChoicesPlacement(placement: AdChoicesPlacement) = apply { this.placement = placement }
        fun build() = NativeAdRequest(adUnitId, types, placement)
    }
}

interface NativeAdLoaderCallback {
    fun onNativeAdLoaded(ad: NativeAd) {}
    fun onAdFailedToLoad(error: LoadAdError) {}
}

object NativeAdLoader {
    @JvmStatic
    fun load(request: NativeAdRequest, callback: NativeAdLoaderCallback) =
        StandInNetwork.load("native", { NativeAd(StandInNetwork.responseInfo()) }, callback::onNativeAdLoaded, callback::onAdFailedToLoad)
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adChoicesView: AdChoicesView? = null
    var headlineView: View? = null
    var iconView: View? = null
    var advertiserView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    private var ad: NativeAd? = null

    fun registerNativeAd(ad: NativeAd, mediaView: MediaView?) {
        this.ad = ad
        callToActionView?.setOnClickListener { ad.adEventCallback?.onAdClicked() }
        if (isAttachedToWindow) impression()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        impression()
    }

    private fun impression() {
        val ad = ad ?: return
        this.ad = null
        ad.adEventCallback?.onAdImpression()
        ad.adEventCallback?.onAdPaid(AdValue(300L, "USD", AdValue.PrecisionType.ESTIMATED))
    }
}
