// Stand-in for Google's next-gen mobile ads SDK (not served here): the ad network behind it. Loads answer on the main
// thread with a plain placeholder ad, full-screen ads show in StandInAdActivity, and a test can make loads or shows fail.
package com.google.android.libraries.ads.mobile.sdk

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

object StandInNetwork {
    /** When set, every load fails with a no-fill error. */
    @JvmField var failLoads = false
    /** When set, every full-screen show fails. */
    @JvmField var failShows = false
    /** Loads asked for, by ad unit kind ("open", "interstitial", ...). */
    @JvmField val loads = LinkedHashMap<String, Int>()

    private val main = Handler(Looper.getMainLooper())
    private val showing = HashMap<String, FullScreen>()
    private var next = 0

    @JvmStatic fun reset() { failLoads = false; failShows = false; loads.clear(); showing.clear() }

    fun <T> load(kind: String, make: () -> T, onLoaded: (T) -> Unit, onFailed: (LoadAdError) -> Unit) {
        loads[kind] = (loads[kind] ?: 0) + 1
        main.post { if (failLoads) onFailed(LoadAdError(3, "No fill.")) else onLoaded(make()) }
    }

    fun responseInfo(): ResponseInfo = ResponseInfo("stand-in-" + (++next), emptyList(), null)

    /** Shows a full-screen ad in the placeholder activity. */
    fun show(activity: Activity, ad: FullScreen) {
        val events = ad.events()
        if (failShows) { main.post { events?.onAdFailedToShowFullScreenContent(FullScreenContentError(1, "Show failed.")) }; return }
        val token = "ad" + (++next)
        showing[token] = ad
        activity.startActivity(Intent(activity, StandInAdActivity::class.java).putExtra(StandInAdActivity.TOKEN, token))
    }

    internal fun shown(token: String) {
        val events = showing[token]?.events() ?: return
        events.onAdShowedFullScreenContent()
        events.onAdImpression()
        events.onAdPaid(AdValue(1000L, "USD", AdValue.PrecisionType.ESTIMATED))
    }

    internal fun closed(token: String) {
        val ad = showing.remove(token) ?: return
        ad.completed()
        ad.events()?.onAdDismissedFullScreenContent()
    }

    /** A full-screen ad as the placeholder activity sees it. */
    interface FullScreen {
        fun events(): FullScreenEvents?
        fun completed() {}
    }

    /** The events every full-screen ad reports. */
    interface FullScreenEvents {
        fun onAdShowedFullScreenContent() {}
        fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {}
        fun onAdDismissedFullScreenContent() {}
        fun onAdImpression() {}
        fun onAdClicked() {}
        fun onAdPaid(value: AdValue) {}
    }
}
