/*
 * Shows a cached ad through the engine's current activity. It reports failure to the listener
 * instead when there is no current activity, when the ad cannot present itself, or when a
 * screen-scoped show targets a different or closing activity.
 */
package ad.engine

import android.app.Activity
import ads.platform.AdListener2
import ads.platform.AdPresenter
import app.util.text.StringDecoder
import admodel.FitMode
import logging.AdLog

 class PlatformShowAction(
    val engine: AdEngine
) : (CachedAd, FitMode, Activity?, AdListener2) -> Unit {

     override fun invoke(cachedAd: CachedAd, scope: FitMode, activity: Activity?, listener: AdListener2) {
        val contextActivity = engine.currentActivity()
        val isPresenter = cachedAd.ad is AdPresenter
        if (contextActivity == null || !isPresenter) {
            listener.onFailed(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            return
        }

        // Only SCREEN scope checks the activity passed in; that activity must be the engine's
        // current one and still alive.
        if (scope == FitMode.SCREEN && (
                activity == null ||
                        activity != contextActivity ||
                        activity.isFinishing ||
                        activity.isDestroyed
                )
        ) {
            listener.onFailed(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            return
        }

        // The ad is always shown on the engine's activity, never on the one passed in, and its
        // callbacks go through CallbackForwarder.
        AdLog.info(
            "platform show scene=null, scope=" + scope + ""
                    + cachedAd.instanceId + ", unit=" + cachedAd.ad.adUnitId + ", activity="
                    + contextActivity.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(contextActivity))
        )
        (cachedAd.ad as AdPresenter).show(contextActivity, scope, CallbackForwarder(engine, listener))
    }
    
}
