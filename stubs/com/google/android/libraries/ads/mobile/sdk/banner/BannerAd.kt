// Stand-in for Google's next-gen mobile ads SDK (not served here): the banner ad, its sizes and requests; its view is a
// plain placeholder that reports its impression once it is attached to a window.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.libraries.ads.mobile.sdk.StandInNetwork
import com.google.android.libraries.ads.mobile.sdk.common.Ad
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

data class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)
        @JvmStatic fun getCurrentOrientationInlineAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 250)
        @JvmStatic fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class BannerAdRequest(adUnitId: String, val sizes: List<AdSize>, val extras: Bundle?) : AdRequest(adUnitId) {
    class Builder(private val adUnitId: String, private val sizes: List<AdSize>) {
        private var extras: Bundle? = null
        constructor(adUnitId: String, size: AdSize) : this(adUnitId, listOf(size))
        fun setGoogleExtrasBundle(bundle: Bundle) = apply { extras = bundle }
        fun build() = BannerAdRequest(adUnitId, sizes, extras)
    }
}

interface BannerAdEventCallback {
    fun onAdClicked() {}
    fun onAdImpression() {}
    fun onAdPaid(value: AdValue) {}
    fun onAppEvent(name: String, data: String?) {}
}

interface BannerAdRefreshCallback {
    fun onAdRefreshed() {}
}

class BannerAd private constructor(override val responseInfo: ResponseInfo?, val size: AdSize) : Ad {
    var adEventCallback: BannerAdEventCallback? = null
    var bannerAdRefreshCallback: BannerAdRefreshCallback? = null
    private var view: View? = null

    fun getView(activity: Activity): View = view ?: TextView(activity).apply {
        text = "Test ad"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        minHeight = (size.height * resources.displayMetrics.density).toInt()
        setOnClickListener { adEventCallback?.onAdClicked() }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                adEventCallback?.onAdImpression()
                adEventCallback?.onAdPaid(AdValue(500L, "USD", AdValue.PrecisionType.ESTIMATED))
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
        view = this
    }

    fun destroy() { adEventCallback = null; bannerAdRefreshCallback = null; view = null }

    companion object {
        @JvmStatic
        fun load(request: BannerAdRequest, callback: AdLoadCallback<BannerAd>) =
            StandInNetwork.load("banner", { BannerAd(StandInNetwork.responseInfo(), request.sizes.first()) },
                callback::onAdLoaded, callback::onAdFailedToLoad)
    }
}
