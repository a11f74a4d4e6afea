/*
 * Decides whether an ad format has reached its daily cap, and raises the per-day counters kept
 * through CapStorage when ads are clicked or shown. The limit checks read counts through the
 * store, while recordClick and recordImpression pass the incremented count and a key built from
 * getTodayKey to the store's kv.
 */
package ad.engine

import admodel.AdFormat
import app.config2.GlobalConfig

internal class FrequencyCapper(private val store: CapStorage) {

    fun isDailyLimitReached(config: GlobalConfig): Boolean {
        // A click cap of zero or below turns the click limit off.
        if (config.clickCap <= 0) return false
        return store.getDailyClickCount() >= config.clickCap
    }

    /**
     * A format without a positive impression cap is checked against the click limit alone.
     * Otherwise either limit blocks: with clickCap 5 and 5 clicks recorded, the result is true
     * even when impressions are under their cap.
     */
    fun isLimitReached(kind: AdFormat, config: GlobalConfig): Boolean {
        val realCap = when (kind) {
            AdFormat.AppOpen -> store.getDailyViewCount() >= config.nativeImpressionCap.takeIf { it > 0 } ?: return isDailyLimitReached(config)
            AdFormat.BottomBanner,
            AdFormat.InlineBanner -> return isDailyLimitReached(config)
            AdFormat.NOT_COUNTED_1,
            AdFormat.NOT_COUNTED_2 -> return false
            else -> store.getDailyImpressionCount() >= config.fullscreenImpressionCap.takeIf { it > 0 } ?: return isDailyLimitReached(config)
        }
        return if (!isDailyLimitReached(config)) realCap else true
    }

    fun recordClick(kind: AdFormat) {
        if (kind == AdFormat.NOT_COUNTED_1 || kind == AdFormat.NOT_COUNTED_2) return
        val key = CapStorage.getTodayKey() + "click" // "day_xxx_click"
        store.kv.k(store.getDailyClickCount() + 1, key)
    }

    /**
     * App-open impressions count only when isMatchParent is true, and banners and the uncounted
     * formats are never counted.
     */
    fun recordImpression(kind: AdFormat, isMatchParent: Boolean) {
        if (kind == AdFormat.NOT_COUNTED_1 || kind == AdFormat.NOT_COUNTED_2) return
        when (kind) {
            AdFormat.AppOpen -> {
                if (isMatchParent) {
                    val key = CapStorage.getTodayKey() + ""
                    store.kv.k(store.getDailyViewCount() + 1, key)
                }
            }
            AdFormat.BottomBanner,
            AdFormat.InlineBanner -> return
            else -> {
                val key = CapStorage.getTodayKey() + ""
                store.kv.k(store.getDailyImpressionCount() + 1, key)
            }
        }
    }
}
