package app.home

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.MainActivity
import com.soltanor.superad.SuperAd
import review.AdLoaderFactory
import review.AdResult

/**
 * Helper class for handling in-app rating functionality.
 */
object RateAppHelper {
    /**
     * Package ID to open in the store for rating.
     * If set, the helper opens this package's store listing directly.
     * If not set, the helper requests the in-app flow instead.
     */
    @JvmField
    var packageId: String? = null
    @JvmField
    var pendingAd: AdResult? = null
    @JvmField
    var lastRequestCode = -1
    @JvmField
    var isRequesting = false
    @JvmField
    var mode = 1

    /**
     * Triggers the in-app rating functionality for the provided Activity.
     * If a package is specified, it directly redirects to that package's store listing.
     * Otherwise, it requests the in-app flow and opens this app's store listing if that fails.
     *
     * @param activity The MainActivity instance for which to handle the rating.
     */
    @JvmStatic
    fun rateApp(activity: MainActivity) {
        if (TextUtils.isEmpty(packageId)) {
            SuperAd.o()
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

            // Request the in-app flow; on failure the store listing is opened instead
            val adLoader = AdLoaderFactory.create(activity)
            adLoader.load().addOnSuccessListener(CloudShareCallback(adLoader, activity)::invoke)
                .addOnFailureListener(MarketRedirector(activity))
        } else {
            // If a package is specified, redirect directly to the Play Store
            val intent = Intent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), Uri.parse("market://details?id=" + packageId))
            activity.startActivity(intent)

            SuperAd.o()

            return
        }
    }
}
