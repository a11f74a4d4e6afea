package adplatform

import admodel.AdConfig
import admodel.AdEventType
import admodel.AdFormat
import admodel.NativeTemplateBinder
import ads.platform.AdEventListener
import ads.platform.AdListener
import ads.platform.PredictedPrice
import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import app.config2.FullscreenNativeClose

/** The paid value of a shown ad. */
data class AdRevenue(val currency: String, val value: Double, val precision: String)

/** An ad loaded by a network plugin: opened full screen, or made into a view for a container. */
interface PlatformAd {
    val format: AdFormat
    val adUnitId: String
    val platform: AdEventType
    val formatValue: AdRevenue?
    val priceInfo: PredictedPrice?
    val expiry: Long
    val uuid: String?
    fun createView(context: ContextWrapper, forwarder: AdEventListener, bind: NativeTemplateBinder?): View?
    fun destroy()
    fun open(activity: Activity, fullscreenClose: FullscreenNativeClose?, config: AdConfig?, callback: AdListener)
}

/** A loaded ad that can also be shown as a picture-in-picture ad. */
typealias AdLoaderResult = ads.platform.AdPresenter
