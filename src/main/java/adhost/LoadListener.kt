package adhost

import admodel.AdEventType
import admodel.AdFormat
import com.google.android.libraries.ads.mobile.sdk.common.AdValue

/** What an ad network plugin reports to its host besides load results: platform events and revenue. */
interface LoadListener {
    fun report(event: AdEventType, adUnitId: String)
    fun reportEvent(event: AdEventType, adUnitId: String)
    fun trackRevenue(platform: AdEventType, format: AdFormat, adUnitId: String, source: String, revenue: Double)
    fun onAdRevenue(adUnitId: String, ad: Any, value: AdValue)
}
