/*
 * Collects ad analytics and sends each event to Firebase Analytics with a shared set of device and
 * cap-counter parameters added. init must run first, because logEvent drops events until
 * initialized is set and it reads appContext. recordAdRequest logs every request and, when
 * mmkv.c(firstRunKey) is true, also writes running values into the MMKV store named storeName.
 * performDeviceMatch may log one summary event from those values and then overwrites all of them
 * with false, zero or empty values. Callers pass event-specific parameters as Bundle-filling
 * lambdas, such as the bundler classes, and logEvent runs them after the common parameters.
 */
package ads.events

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle2.AppLifecycleObserver
import app.util.text.StringDecoder
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornezo.lorvetix.AndroidApplication
import com.soltanor.superad.SuperAd
import com.tencent.mmkv.MMKV
import un.AdCounters
import admodel.AdFormat
import java.util.Locale
import kotlin.math.max

object AdAnalytics {
    /**
     * Makes init a one-time call and gates logEvent, so events sent before init are dropped.
     */
    var initialized = false
    /**
     * Holds the application context rather than a caller's context, so this process-wide object
     * never keeps a shorter-lived one alive.
     */
    lateinit var appContext: Context
    val storeName = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val dataKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val firstRunKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val consentKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val tagKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val countKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val sceneKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val formatKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val unitKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val networkKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val locationKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val maxValueKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    var enabled = true
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Insertion-ordered map capped at 64 entries: after a put makes the size 65, removeEldestEntry
     * drops the first-inserted entry.
     */
    val recentAdInfos = object : LinkedHashMap<String, AdInfo>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, AdInfo>): Boolean {
            return size > 64
        }
    }

    /**
     * Later calls return at once, so the lifecycle observer is registered only once.
     */
    fun init(application: AndroidApplication) {
        if (initialized) return
        initialized = true
        appContext = application.applicationContext
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

    /**
     * Each of scene, page and slot is added only when it is non-null, so a missing value leaves
     * its key absent instead of storing null.
     */
    fun addCommonParams(bundle: Bundle, location: AdPriceLocation) {
        location.scene?.let { bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), it) }
        location.page?.let { bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), it) }
        location.slot?.let { bundle.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), it) }
    }

    fun logEvent(eventName: String, params: (Bundle) -> Unit) {
        // Events are always logged from the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The whole call is re-posted, so on a background thread logEvent returns before the
            // event is built, and params runs later on the main thread.
            mainHandler.post { logEvent(eventName, params) }
            return
        }
        // This check runs after the thread hop, so a call posted before init still logs if init
        // has run by the time the post executes.
        if (!initialized) return
        val eventParams = Bundle()
        // Fixed default counters are used when there is no SuperAd instance or it has no
        // capStorage.
        val counters = SuperAd.instance?.capStorage?.getStats() ?: AdCounters(1, 1, 1L, 0L)
        eventParams.putLong(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), counters.maxPerDay.toLong())
        eventParams.putLong(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), counters.days.toLong())
        eventParams.putLong(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), counters.window)
        val countryCode = Locale.getDefault().country
        // Locales without a country give an empty code, which is replaced by a decoded fallback;
        // Locale.ROOT keeps the uppercasing the same under any default locale.
        val safeCode = if (countryCode.isBlank()) StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) else countryCode
        eventParams.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), safeCode.uppercase(Locale.ROOT))
        // On API 33 and above a denied permission reports 0 without asking NotificationManager;
        // below 33, or when granted, the app-level notification setting decides between 1 and 0.
        val notificationsEnabled = if (Build.VERSION.SDK_INT >= 33 && appContext.checkSelfPermission(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) != PackageManager.PERMISSION_GRANTED) {
            0L
        } else {
            val notificationManager = appContext.getSystemService(NotificationManager::class.java)
            if (notificationManager.areNotificationsEnabled()) 1L else 0L
        }
        eventParams.putLong(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), notificationsEnabled)
        // The caller's lambda runs after the common keys are set, so it can overwrite any of them.
        params.invoke(eventParams)
        FirebaseAnalytics.getInstance(appContext).logEvent(eventName, eventParams)
    }

    fun logEvent2(eventName: String, params: (Bundle) -> Unit) = logEvent(eventName, params)

    /**
     * Writes to the store only inside the firstRunKey branch, but the event at the end is logged
     * on every call.
     */
    fun recordAdRequest(format: String?, unit: String?, network: String?, scene: AdFormat?, status: String, error: String?, durationMs: Long?, adValue: Double?, extra: Int?) {
        val mmkv = MMKV.p(storeName)
        if (mmkv.c(firstRunKey)) {
            if (status == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                mmkv.l(mmkv.f(0L, countKey) + 1L, countKey)
                appendUnique(mmkv, formatKey, format)
                appendUnique(mmkv, unitKey, unit)
                appendUnique(mmkv, networkKey, network)
            }
            // Unlike format, unit and network, the scene name is added for every status.
            appendUnique(mmkv, sceneKey, scene?.name)
            if (status == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) || status == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                // A null or blank error leaves whatever is stored under locationKey unchanged.
                val location = error?.takeIf { it.isNotBlank() }
                if (location != null) {
                    mmkv.j(locationKey, location)
                }
            }
            // Keeps the larger of the stored value and durationMs; for example, 1200 stored and
            // 800 passed writes 1200 back, and a null durationMs writes nothing.
            durationMs?.let { value ->
                mmkv.l(max(mmkv.f(0L, maxValueKey), value), maxValueKey)
            }
        }
        val eventName = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        logEvent(eventName, EventParamsBundler(format, unit, network, scene, status, error, durationMs, adValue, extra))
    }

    /**
     * The summary event is sent only when mmkv.c(consentKey) is false, but the reset below runs in
     * both cases once the firstRunKey check passes.
     */
    fun performDeviceMatch(scene: String) {
        val mmkv = MMKV.p(storeName)
        if (!mmkv.c(firstRunKey)) return
        if (!mmkv.c(consentKey)) {
            val count = mmkv.f(0L, countKey)
            // The elvis covers a null from mmkv.h, so SessionStateBundler always gets a non-null
            // location.
            val location = mmkv.h(locationKey, "") ?: ""
            val eventName = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            logEvent(eventName, SessionStateBundler(location, count, mmkv, scene))
        }
        mmkv.m(firstRunKey, false)
        mmkv.m(consentKey, false)
        mmkv.l(0L, countKey)
        mmkv.j(sceneKey, "")
        mmkv.j(formatKey, "")
        mmkv.j(unitKey, "")
        mmkv.j(networkKey, "")
        mmkv.j(locationKey, "")
        mmkv.l(0L, maxValueKey)
    }

    fun logAdEvent(eventName: String, format: AdFormat?, scene: String?, unit: String?, error: String? = null, success: Boolean? = null, durationMs: Long? = null) {
        // A null format returns from the whole function before logEvent, so nothing is logged; a
        // null scene or unit is sent as an empty string.
        logEvent(eventName, AdItemBundler(format ?: return, scene.orEmpty(), unit.orEmpty(), error, success, durationMs))
    }

    fun logAnalyticEvent(eventName: String, format: AdFormat?, scene: String?, unit: String?, error: String? = null, success: Boolean? = null, eventDuration: Long? = null) =
        logAdEvent(eventName, format, scene, unit, error, success, eventDuration)

    /**
     * Treats the stored string as a comma-split set that keeps its order. For example, with "a,b"
     * stored, adding "b" writes nothing and adding "c" writes a, b and c joined by the decoded
     * separator. Null or blank values and blank stored items are dropped.
     */
    fun appendUnique(mmkv: MMKV, key: String, value: String?) {
        if (value.isNullOrBlank()) return
        val existing = mmkv.h(key, "")?.split(",")?.filter { it.isNotBlank() }?.toMutableSet() ?: mutableSetOf()
        if (existing.add(value)) {
            mmkv.j(key, existing.joinToString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())))
        }
    }

    fun readNonBlank(mmkv: MMKV, key: String): String? {
        // Returns null for both a missing value and a stored blank string.
        return mmkv.h(key, "")?.takeIf { it.isNotBlank() }
    }

    /**
     * Holds no state: equals returns true for any two AdInfo objects, and toString returns a fixed
     * text.
     */
    class AdInfo {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is AdInfo
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "AdInfo(scene=null, format=null, unit=null)"
    }
}
