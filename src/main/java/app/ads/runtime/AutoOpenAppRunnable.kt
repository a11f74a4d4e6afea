package app.ads.runtime

import admodel.AdFormat
import com.soltanor.superad.SuperAd

/** Shows the app-open ad of the config's open scene on the activity the app returned to. */
class AutoOpenAppRunnable : Runnable {
    override fun run() {
        val engine = SuperAd.instance ?: return
        val scene = engine.config.global.openSceneId ?: return
        val callback = SuperAd.BooleanCallbackAdapter { shown -> engine.lastAutoOpenAt = if (shown) System.currentTimeMillis() else engine.lastAutoOpenAt }
        engine.requestAd(setOf(AdFormat.OPEN), scene, AutoOpenAppRunnable::class.java.simpleName, null, callback, null, false)
    }
}
