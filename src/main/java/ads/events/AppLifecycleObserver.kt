package ads.events

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.text.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * Follows the app's first session for the ad analytics: its start is noted on the first start of the install, and
 * when the app first leaves the foreground the session is matched against the ads it saw.
 */
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        val mmkv = MMKV.p(AdAnalytics.storeName)
        if (mmkv.b(AdAnalytics.tagKey)) return
        mmkv.l(System.currentTimeMillis(), AdAnalytics.tagKey)
        mmkv.m(AdAnalytics.firstRunKey, true)
    }

    override fun onStop(owner: LifecycleOwner) = AdAnalytics.performDeviceMatch(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
}
