/*
 * Receives AppsFlyer conversion data and stores its af_status under KEY_APPSFLYER_CONV. It reports
 * a user-source transition through the callback only when the stored status actually changes and
 * the derived AdRevenueTracker.userSource category differs before and after the write.
 */
package attribution

import com.appsflyer.AppsFlyerConversionListener

class AppsFlyerConversionCallback(private val callback: StateChangeLambda) :
    AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionDataMap: Map<String, Any>) {
        conversionDataMap.keys.forEach { key ->
            val value = conversionDataMap[key]?.toString() ?: ""
        }

        val statusKey = "af_status"
        // A missing key gives an empty string, which the next check treats as "nothing to store".
        val currentState = if (conversionDataMap.containsKey(statusKey)) {
            conversionDataMap[statusKey].toString()
        } else {
            ""
        }

        // This compares against the raw stored string, so a repeated status is neither rewritten
        // nor reported.
        if (currentState.isNotEmpty() &&
            currentState != AdRevenueTracker.mmkv.getString(
                AdRevenueTracker.KEY_APPSFLYER_CONV, ""
            )
        ) {
            // The previous source must be read before the write. Otherwise both reads would see
            // the new status and no change would be reported.
            val prevUserSource = AdRevenueTracker.userSource
            AdRevenueTracker.mmkv.putString(AdRevenueTracker.KEY_APPSFLYER_CONV, currentState)
            val userSource = AdRevenueTracker.userSource

            if (prevUserSource != userSource) {
                callback(prevUserSource, userSource)
            }
        }
    }

    override fun onConversionDataFail(error: String) {
    }

}
