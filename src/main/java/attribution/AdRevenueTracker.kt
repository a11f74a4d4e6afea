/*
 * Keeps running ad revenue totals in MMKV, turns them into Firebase and AppsFlyer events, and
 * works out the install's user source from stored attribution strings. The lateinit fields mmkv,
 * firebaseAnalytics and application must be assigned before userSource, recordAdRevenue or
 * reportAdRevenue are used, or those accesses throw. For each ad, recordAdRevenue updates counters
 * and fires threshold events, and reportAdRevenue sends that one impression's revenue to AppsFlyer
 * and FxHelper.toStream. The conversion and install-referrer callbacks write the two strings that
 * userSource reads.
 */
package attribution

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AFAdRevenueData
import com.appsflyer.MediationNetwork
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornezo.FxHelper
import com.nornezo.lorvetix.AndroidApplication
import com.tencent.mmkv.MMKV
import java.util.LinkedHashMap
import java.util.Locale

object AdRevenueTracker {
    val NETWORK_ADMOB = "admob"
    val NETWORK_TOPON = "topon"
    val NETWORK_CLOUDX = "cloudx"
    val NETWORK_TRADEPLUS = "tradeplus"
    val NETWORK_MAX = "max"

    val AD_TYPE_BANNER = "banner"
    val AD_TYPE_OPEN = "open"
    val AD_TYPE_NATIVE = "native"
    val AD_TYPE_REWARDED = "rewarded"
    val AD_TYPE_REWARDED_INTER = "rewarded_interstitial"
    val AD_TYPE_INTERSTITIAL = "interstitial"

    val KEY_INSTALL_REFERRER = "install_referrer"
    val KEY_APPSFLYER_CONV = "appsflyer_conv"

    val taichiAdValueKey = MetricKey("taichi_advalue")
    val totalAdValueKey = MetricKey("total_advalue")

    lateinit var mmkv: MMKV
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var application: AndroidApplication

    val holder = ReferenceHolder()
    val taichiConfig = TaichiConfig()

    /**
     * Derived on every read from MMKV, with nothing cached, so a caller can read it before and
     * after writing a key and compare the two results. Checks run in a fixed order: the test flag,
     * then the AppsFlyer status, then the install referrer.
     */
    val userSource: UserSource
        get() {
            val attribution = mmkv.getString(KEY_APPSFLYER_CONV, "")?.lowercase() ?: ""

            // This runs before any attribution check. A stored "fxcool" above 21 gives TEST
            // whatever else is stored, and the default of 15 never passes.
            if (mmkv.getLong("fxcool", 15) > 21) {
                return UserSource.TEST
            }

            if (attribution == "organic") {
                return UserSource.ORGANIC
            }

            // Any other non-empty status gives PAID, since it is lowercased first, e.g.
            // "Non-organic".
            if (attribution.isNotEmpty() && attribution != "organic") {
                return UserSource.PAID
            }

            val referrer = mmkv.getString(KEY_INSTALL_REFERRER, "")
            if (referrer.isNullOrEmpty()) {
                return UserSource.UNKNOWN
            }

            // Reads the same key again. The earlier null-or-empty return makes this value non-null
            // and non-empty here.
            val referData = mmkv.getString(KEY_INSTALL_REFERRER, "")!!
            if (referData.isNotEmpty()) {
                val keyValuePairs = LinkedHashMap<String, String>()
                // Names and values are lowercased, and the last duplicate name wins. For example,
                // "utm_source=google-play&utm_medium=organic" maps utm_source to google-play and
                // utm_medium to organic.
                for (param in referData.split("&")) {
                    val separator = param.indexOf("=")
                    // Parameters without a name before '=' are skipped
                    if (separator >= 1) {
                        keyValuePairs[param.substring(0, separator).lowercase()] =
                            param.substring(separator + 1).lowercase()
                    }
                }

                val utmSource = keyValuePairs.getOrDefault("utm_source", "");
                val utmMedium = keyValuePairs.getOrDefault("utm_medium", "");

                // An explicit Google Play organic pair blocks the paid guess, even if the referrer
                // also holds other utm_ keys.
                val gfo =
                    utmSource == "google-play" &&
                            utmMedium == "organic"

                // These checks test the raw, un-lowercased referrer string by substring. For
                // example, "utm_source=fb&campaign=x" gives GUESS_PAID, while "UTM_SOURCE=fb"
                // alone matches nothing and falls through to GUESS_ORG.
                if (!gfo && (referData.contains("utm_")
                            || referData.contains("clickid")
                            || referData.contains("gclid")
                            || referData.contains("adjust_")
                            || referData.contains("af_")
                            || referData.contains("subid")
                            || referData.contains("source=")
                            || referData.contains("campaign"))
                ) {
                    return UserSource.GUESS_PAID
                }
            }

            return UserSource.GUESS_ORG
        }

    /**
     * Call this once per paid impression, with the revenue in the same unit for every call. All
     * totals and flags persist in MMKV across launches.
     */
    fun recordAdRevenue(revenue: Double) {
        // The count goes up before any check below, so the eCPM and ad-count limits already
        // include this ad.
        var totalCount = getTotalAdCount() + 1;
        mmkv.putInt("total_adcount", totalCount)

        val totalAdValue = mmkv.decodeDouble(totalAdValueKey.key) + revenue;
        mmkv.encode(totalAdValueKey.key, totalAdValue)

        // Revenue builds up until it reaches 0.01, is logged as one event, and then resets. For
        // example, 0.004 then 0.007 gives 0.011, which is logged, and the total returns to 0.
        var taichiAdValue = mmkv.decodeDouble(taichiAdValueKey.key) + revenue

        mmkv.encode(taichiAdValueKey.key, taichiAdValue)
        if (taichiAdValue >= 0.01) {
            logFirebaseEvent("Total_Ads_Revenue_001", taichiAdValue)
            mmkv.encode(taichiAdValueKey.key, 0.0)
        }

        val config = taichiConfig
        val appsFlyerEvents = config.proadnum
        val appsFlyerEventNames = config.proadcode
        if (appsFlyerEvents.isNotEmpty()
            && appsFlyerEventNames.isNotEmpty()
        ) {
            // Empty segments are dropped, so "a||b" holds two entries. Entries are paired with
            // event names by position.
            val appsFlyerEventsList =
                appsFlyerEvents.split("|").filter { it.isNotEmpty() }
            val appsFlyerEventNamesList =
                appsFlyerEventNames.split("|").filter { it.isNotEmpty() }

            if (appsFlyerEventsList.isNotEmpty()
                && appsFlyerEventNamesList.isNotEmpty()
            ) {
                // Promotion events can fire only within 30 minutes (1,800,000 ms) of
                // taichi_launch_time. If that key was never written, it reads as 0, so the window
                // has passed.
                val startTime = mmkv.getLong("taichi_launch_time", 0);
                val halfHour = 1000 * 60 * 30;
                val validTime = (System.currentTimeMillis() - startTime) <= halfHour

                var ecpm = 0.0

                val totalAdCount = getTotalAdCount()
                if (totalAdCount > 0) {
                    // This is the average revenue per ad times 1000 over the lifetime counters.
                    // For example, 0.5 across 100 ads gives an eCPM of 5.0.
                    ecpm = (mmkv.decodeDouble(totalAdValueKey.key) / totalAdCount) * 1000
                }

                for (i in appsFlyerEventsList.indices) {
                    if (i >= appsFlyerEventNamesList.size) break

                    val eventData = appsFlyerEventsList[i]
                    // Each entry is "revenueLimit,adCountLimit,ecpmLimit", e.g. "0.05,10,2.0".
                    // Entries with fewer than three fields, or fields that do not parse, are
                    // skipped.
                    val eventParams = eventData.split(",")
                    if (eventParams.size < 3) continue

                    val limitRev = eventParams[0].toDoubleOrNull()
                    val limitADNum = eventParams[1].toDoubleOrNull()
                    val limitEcpm = eventParams[2].toDoubleOrNull()

                    if (limitRev == null
                        || limitADNum == null
                        || limitEcpm == null
                    ) continue

                    val eventName = appsFlyerEventNamesList[i]
                    // A "promo_<name>" flag set to 1 makes each named AppsFlyer event fire at most
                    // once per install.
                    val logged = mmkv.getInt("promo_$eventName", 0) >= 1
                    if (logged) continue

                    // The revenue limit is compared with this single impression's revenue, not
                    // with a running total.
                    val currentMeetUntil = validTime && revenue >= limitRev
                    val previousCount = getTotalAdCount() >= limitADNum
                    val eligibleForECPM = ecpm >= limitEcpm

                    if (currentMeetUntil
                        && previousCount
                        && eligibleForECPM
                    ) {
                        val afInstance = AppsFlyerLib.getInstance()
                        afInstance.logEvent(application, eventName, null)
                        mmkv.putInt("promo_$eventName", 1)
                    }
                }
            }
        }

        val taichiEventNames = config.taichiEvent.split("|").filter { it.isNotEmpty() }
        val taichiEventValues = config.taichiValue.split("|").filter { it.isNotEmpty() }
        // A threshold that does not parse becomes 0.01. Names without a matching value are ignored
        // because the loop stops at the shorter list.
        val taichiEventValuesList = taichiEventValues.map { it.toDoubleOrNull() ?: 0.01 }
        for (i in taichiEventNames.indices) {
            if (i >= taichiEventValuesList.size) break
            val name = taichiEventNames[i]
            val threshold = taichiEventValuesList[i]
            // Each name keeps its own accumulator. With the defaults, "taichi_001" fires every
            // time it reaches 0.01, and "taichi_200" every time it reaches 2.0, then resets to 0.
            val key = "taichi_" + name
            val value = mmkv.decodeDouble(key) + revenue

            mmkv.encode(key, value)
            if (value >= threshold) {
                logFirebaseEvent(key, value)
                mmkv.encode(key, 0.0)
            }
        }
    }

    /**
     * Sends the value with the currency always labelled USD, so callers must pass USD amounts.
     */
    fun logFirebaseEvent(name: String, value: Double) {
        val params = Bundle()
        params.putDouble("value", value)
        params.putString("currency", "USD")
        firebaseAnalytics.logEvent(name, params)
    }

    fun getTotalAdCount(): Int {
        return mmkv.getInt("total_adcount", 0)
    }

    fun reportAdRevenue(
        network: String,
        outAdUnit: String,
        inAdUnit: String,
        mediation: String,
        revenue: Double
    ) {
        val smaps = LinkedHashMap<String, String>()
        // The version code stays 0 if the package lookup throws. The failure is printed and
        // reporting continues.
        var versionCode = 0
        try {
            val packageManager = application.packageManager
            val pi = packageManager.getPackageInfo(application.packageName, 0)
            versionCode = pi.versionCode
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }

        // The placement value is "<instance_id>/<versionCode>". An unset instance id with a failed
        // lookup gives "/0".
        smaps["placement"] = mmkv.getString("instance_id", "") + "/" + versionCode
        smaps["ad_type"] = mediation
        smaps["ad_unit"] = outAdUnit
        smaps["country"] = Locale.getDefault().country

        // CloudX and any unrecognised network string both map to CUSTOM_MEDIATION.
        val mediationNetwork = when (network) {
            NETWORK_ADMOB -> MediationNetwork.GOOGLE_ADMOB
            NETWORK_MAX -> MediationNetwork.APPLOVIN_MAX
            NETWORK_TOPON -> MediationNetwork.TOPON
            NETWORK_TRADEPLUS -> MediationNetwork.TRADPLUS
            NETWORK_CLOUDX -> MediationNetwork.CUSTOM_MEDIATION
            else -> MediationNetwork.CUSTOM_MEDIATION
        }

        // inAdUnit is passed as the monetization network, and the smaps entries go along as extra
        // parameters.
        AppsFlyerLib.getInstance().logAdRevenue(
            AFAdRevenueData(
                inAdUnit,
                mediationNetwork,
                "USD",
                revenue
            ),
            smaps
        )

        FxHelper.toStream(network, outAdUnit, inAdUnit, mediation, revenue)
    }
}
