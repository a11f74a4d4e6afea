/*
 * Wraps one deferred action as a Function0, choosing it by the generation index and casting target
 * to the type that action needs. Index 0 resolves the current-activity data source, 1 initializes
 * a rewarded ad, 2 starts a rewarded load or reports failure, and any other value reports failure
 * to a single-shot callback. Branches 2 and up return Unit; the others return the called method's
 * result.
 */
package com.unity3d.services.core.di

import ad.engine.AdEngine
import ad.engine.LoadContinuation
import ad.engine.RewardedAdController
import ads.AdCallback
import ads.AdFormat
import com.inmobi.media.RewardedAdInitializer
import com.soltanor.superad.SuperAd
import app.util.text.StringDecoder

class ActionFunction0(
    @JvmField val target: Any?,
    @JvmField val generation: Int
) : Function0<Any?> {


    override fun invoke(): Any? {
        val generation: Int = this.generation
        val target: Any? = this.target
        return when (generation) {
            0 -> ServiceProvider.getCurrentActivityDataSource(
                target as ServicesRegistry?
            )
            1 -> RewardedAdInitializer.initializeRewardedAd(target as RewardedAdInitializer?)
            2 -> {
                val callback: AdCallback = target as AdCallback
                val engine: AdEngine? = SuperAd.instance
                // With no engine instance the callback gets onFailed and no load is dispatched.
                if (engine == null) {
                    callback.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    val controller: RewardedAdController = engine.rewardedAdController
                    // The continuation carries the same controller, the REWARDED format and the
                    // caller's callback, with null as the last argument.
                    controller.dispatch(LoadContinuation(controller, AdFormat.REWARDED, callback, null))
                }
                Unit
            }
            else -> {
                // Reached by every generation other than 0, 1 and 2, including negative values.
                val singleShotCallback: AdEngine.SingleShotCallback = target as AdEngine.SingleShotCallback
                singleShotCallback.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                Unit
            }
        }
    }
}
