/*
 * Tracks a remaining count of ad-gated uses per key in KV and gates actions behind rewarded ads.
 * Each key keeps a count and the date string of its last write. getCount adds the key's limit once
 * that date differs from today, and it stops adding once the count reaches twice the limit.
 * showGatedAd and showRewardedAd run the same chain: consent through SuperAd.onConsentChanged,
 * then a rewarded ad through onSettingsChanged. Both call onFallback on denial, on failure, or on
 * dismissal without a reward. The remaining functions are thin aliases over these.
 */
package app.peldalio

import androidx.room.n_2
import app.ads.CloudSelectCallback
import sdk.RewardedAdController
import app.home.StringTable
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lorvetix.layer.data.KV
import com.soltanor.superad.SuperAd
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AdQuota {

    init {
        // 类加载时解码，结果不保留
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 广告 key 与上限的映射。
     */
    @JvmField
    val LIMITS: Map<String, Int> = mapOf(
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) to 10,
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) to 3
    )

    /** 设定剩余次数 —— 直接覆盖并记录今天的时间戳。 */
    fun setCount(
        advertKey : String,
        count     : Int
    ){
        // The count and the stamp are written together, so a count that was just set belongs to
        // today and is not topped up again until the date string changes.
        KV.putInt(advertKey + "_count", count)

        // Comparison is plain string equality, so the period is whatever DATE_PATTERN formats,
        // taken in the default time zone.
        val today = SimpleDateFormat(StringTable.DATE_PATTERN, Locale.ENGLISH)
            .format(Date(System.currentTimeMillis()))

        KV.putString(advertKey + "_counter_stamp", today)
    }

    /**
     * 读剩余次数。新的一天加上一份上限，已达两倍上限时不再增加。
     */
    fun getCount(
        advertKey: String
    ): Int {
        // Keys missing from LIMITS get 5.
        val limit = LIMITS.getOrDefault(advertKey, 5)

        val currentDate = KV.getString(advertKey + "_counter_stamp", null)

        // A missing stamp counts as today, so the first read returns the limit and writes nothing.
        val isToday = if (currentDate == null) {
            true
        } else {
            val today = SimpleDateFormat(StringTable.DATE_PATTERN, Locale.ENGLISH)
                .format(Date(System.currentTimeMillis()))
            today == currentDate
        }

        if (isToday){
            return KV.getInt(advertKey + "_count", limit)
        }else{
            // For example, with limit 10, a stored 4 becomes 14 and is written with today's stamp.
            // A stored 15 becomes 25. A stored 20 or more is returned unchanged, and its stamp is
            // left old.
            val count = KV.getInt(advertKey + "_count", limit)

            if (count>=limit*2){
                return count
            }

            val newCount = limit + count

            setCount(advertKey, newCount)

            return newCount
        }
    }

    /** 是否耗尽 */
    fun isExhausted(advertKey: String) = getCount(advertKey) <= 0

    /** 剩余次数大于 0 时减一 */
    fun consumeOne(advertKey: String) {
        // getCount may top up first, then this subtracts one. At 0 nothing is written.
        val c = getCount(advertKey)
        if (c >= 1) setCount(advertKey, c - 1)
    }

    /** 启开关 */
    fun isFeatureEnabled(): Boolean = KV.getBoolean(
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), false)

    /** 启开关 */
    fun setFeatureEnabled(on: Boolean) {
        KV.putBoolean(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), on)
    }

    /** 开关打开时直接放行；否则先看激励广告，获得奖励后才放行。 */
    fun showGatedAd(
        activity   : BaseActivity,
        onGranted  : ((Boolean) -> Unit) -> Unit,
        onFallback : () -> Unit
    ) {
        val quota = n_2(1)
        // With the switch on, onGranted runs at once, with no startup task and no ad.
        if (isFeatureEnabled()) { onGranted(quota); return }

        activity.runStartupTask()

        // The callbacks share this flag. onRewarded sets it and onAdDismissed reads it, so the
        // grant depends on the reward arriving before dismissal.
        var rewarded = false

        SuperAd.onConsentChanged(object: CloudSelectCallback {
            override fun onAccepted() {
                SuperAd.onSettingsChanged(object : RewardedAdController {
                    override fun onAdOpened() { }
                    override fun onRewarded() { rewarded = true }
                    override fun onFailed(error: String) {
                        // A finishing activity gets neither a callback nor hideLoading.
                        if (activity.isFinishing) return
                        activity.hideLoading()
                        onFallback()
                    }
                    override fun onAdDismissed() {
                        if (activity.isFinishing) return
                        activity.hideLoading()
                        if (rewarded) onGranted(quota) else onFallback()
                    }
                })
            }

            // Unlike the ad callbacks, a consent failure does not check isFinishing.
            override fun onFailed(deniedKeys: String) {
                activity.hideLoading()
                onFallback()
            }
        })
    }

    /**
     * This wraps the Any?-returning lambdas so they fit showRewardedAd's Unit callbacks.
     */
    fun requestAccess(advertKey: String, activity: BaseActivity, onRewardGranted: () -> Any?, onFallback: () -> Any?) =
        showRewardedAd(advertKey, activity, { onRewardGranted() }, { onFallback() })

    /** 看完激励广告后补充一份次数。 */
    fun showRewardedAd(
        advertKey: String,
        activity: BaseActivity,
        onRewardGranted: () -> Unit,
        onFallback: () -> Unit
    ) {
        activity.runStartupTask()

        var rewarded = false

        SuperAd.onConsentChanged(object: CloudSelectCallback {
            override fun onAccepted() {
                SuperAd.onSettingsChanged(object : RewardedAdController {
                    override fun onAdOpened() { }
                    override fun onRewarded() {
                        // A reward adds a full limit with no twice-limit cap. For example, limit 3
                        // and current 1 give 4, after any top-up that getCount applies.
                        val current = getCount(advertKey)
                        setCount(advertKey, LIMITS.getOrDefault(advertKey, 5) + current)
                        rewarded = true
                    }
                    override fun onFailed(error: String) {
                        if (activity.isFinishing) return
                        activity.hideLoading()
                        onFallback()
                    }
                    override fun onAdDismissed() {
                        if (activity.isFinishing) return
                        activity.hideLoading()
                        // onRewardGranted runs only on dismissal, never directly from onRewarded.
                        if (rewarded) onRewardGranted() else onFallback()
                    }
                })
            }

            override fun onFailed(deniedKeys: String) {
                activity.hideLoading()
                onFallback()
            }
        })
    }
    /** The writing check's name for the gate. */
    fun showAdThenRun(activity: BaseActivity, onGranted: ((Boolean) -> Unit) -> Unit, onFallback: () -> Any?) =
        showGatedAd(activity, onGranted) { onFallback() }

    // the name the ask-AI screen reads (its feature bar shows while the feature is switched on)
    fun isEnabled(advertKey: String) = isFeatureEnabled()

    // the names the ask-AI send button (app/scan/ui/ClickHandler) calls
    fun isLimitReached(advertKey: String) = isExhausted(advertKey)

    /**
     * This is an alias of consumeOne. isEnabled above ignores its advertKey and reads the one
     * global switch.
     */
    fun consume(advertKey: String) = consumeOne(advertKey)
}
