/*
 * Defers one action as a Function0, chosen by generation with target cast per case. Cases 0 to 2
 * return a country code, a recreation flag or an advanced-mode flag. Any other value toggles a
 * button on AiAskAiActivity, refills a quota counter, then shows or hides the quota view depending
 * on whether a quota is exhausted.
 */
package com.unity3d.services.core.di

import com.inmobi.media.ActivityRecreationTracker
import com.inmobi.media.AdvancedModeChecker
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import app.peldalio.AdQuota
import app.util.text.StringDecoder

class CountryCodeSource(
    @JvmField val target: Any?,
    @JvmField val generation: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val generation: Int = this.generation
        val target: Any? = this.target
        return when (generation) {
            0 -> ServiceProvider.getCountryCode(target as ServicesRegistry?)
            1 -> ActivityRecreationTracker.isRecreatingActivity(target as ActivityRecreationTracker?)
            2 -> AdvancedModeChecker.isAdvanced(target as AdvancedModeChecker?)
            else -> {
                val activity: AiAskAiActivity = target as AiAskAiActivity
                activity.toggleButtonState()
                val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Used when the limits map has no entry for the key.
                val defaultLimit: Int = 5
                val limits: Map<String, Int> = AdQuota.limits
                val count: Int = AdQuota.getCount(key)
                // Adds the default limit to any remaining count.
                if (count > 0) {
                    // With no entry for the key and a count of 3, the stored count becomes 5 + 3 =
                    // 8; a count of 0 or below takes the else branch and stores 5.
                    AdQuota.setCount(key, limits.getOrDefault(key, defaultLimit) + count)
                } else {
                    AdQuota.setCount(key, limits.getOrDefault(key, defaultLimit))
                }
                // Checks exhaustion after the refill; 0 makes the quota view visible and 8 removes
                // it from layout.
                if (AdQuota.isExhausted(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    activity.getBinding().quotaView.setVisibility(0)
                } else {
                    activity.getBinding().quotaView.setVisibility(8)
                }
                Unit
            }
        }
    }
}
