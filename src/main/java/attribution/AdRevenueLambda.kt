/*
 * Forwards each ad revenue callback to AdRevenueTracker. It first updates the stored totals and
 * threshold events, then reports the revenue under the AdMob network. The currency argument is not
 * passed on.
 */
package attribution

import kotlin.jvm.functions.Function5

object AdRevenueLambda : Function5<String, String, String, Double, String, Unit> {
    override fun invoke(
        adUnitId: String,
        adNet: String,
        adType: String,
        revenue: Double,
        currency: String
    ) {
        AdRevenueTracker.recordAdRevenue(revenue)
        AdRevenueTracker.reportAdRevenue(
            AdRevenueTracker.NETWORK_ADMOB, adUnitId, adNet, adType, revenue
        )
    }
}
