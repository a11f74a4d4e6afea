/*
 * Logs the engine's auto-native state once, with group count, foreground state, request and ad
 * permissions, and native impression and click counts against their limits. It then starts auto
 * native if the conditions allow.
 */
package app.ads.runtime

import app.log.AdLog
import com.soltanor.superad.SuperAd

// Logs the auto-native state once, and starts it when the app is in the foreground and may show ads.
class NativeStatusLogTask : () -> Unit {
    override fun invoke() {
        val engine = SuperAd.instance ?: return
        // The flag is set before logging, so logging and starting happen at most once per engine
        // even if this runs again.
        if (engine.autoNativeLogged) return
        engine.autoNativeLogged = true
        val groups = engine.config.groups().size
        val foreground = engine.settings.foreground
        val canRequest = engine.canRequestAds()
        val enabled = engine.adsEnabled()
        val nativeImpressions = engine.stats.nativeImpressionCount()
        val nativeLimit = engine.config.global.nativeImpressionLimit
        val nativeClicks = engine.stats.clickCount()
        val clickLimit = engine.config.global.clickLimit
        AdLog.core.debug(
            "auto native enabled=true, " +
                "groups=$groups, " +
                "foreground=$foreground, " +
                "canRequestAds=$canRequest, " +
                "adsEnabled=$enabled, " +
                "adFreeMode=false, " +
                "nativeImpressions=$nativeImpressions/$nativeLimit, " +
                "clicks=$nativeClicks/$clickLimit"
        )
        // The conditions are read again instead of reusing the logged values, and refresh is
        // stopped after auto native starts.
        if (engine.settings.foreground && engine.canRequestAds() && engine.adsEnabled()) {
            engine.startAutoNative()
            engine.stopRefresh()
        }
    }
}
