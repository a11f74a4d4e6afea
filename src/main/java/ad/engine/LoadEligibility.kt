/*
 * Decides whether an ad unit may load and counts loads per unit. skipReason checks the country
 * allow list, the deny list, a day window and a load cap in that order, returning the first
 * failing reason or null when all pass; recordLoad bumps a persisted per-unit counter in storage.
 */
package ad.engine

import app.config2.AdUnitConfig
import app.util.text.StringDecoder
import com.unity3d.ads.core.domain.u0_2

internal class LoadEligibility(
    val storage: CapStorage,
) {
    val countryProvider: () -> String = CountryCodeGetter
    val clock: u0_2 = u0_2(storage, 3)

    fun skipReason(unit: AdUnitConfig): String? {
        val load = unit.loadConditions
        val maxAdLoads = unit.maxLoads
        val country = countryProvider()

        // An empty allow list admits every country; the deny list applies either way.
        if (load.countries.isNotEmpty() && !load.countries.contains(country)) {
            return StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        }
        if (load.excludedCountries.contains(country)) {
            return StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        }

        if (load.firstDay != null || load.lastDay != null) {
            // The value from clock is compared as an Int; both bounds are inclusive, so firstDay
            // 10 and lastDay 20 admit days 10 through 20.
            val today = (clock.invoke() as Number).toInt()
            if (load.firstDay != null && today < load.firstDay!! ||
                load.lastDay != null && today > load.lastDay!!
            ) {
                return StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            }
        }

        if (maxAdLoads != null) {
            val superKey = LoadKeys.buildKey(unit)
            // A cap of 3 with 3 recorded loads already skips; a cap of 0 always skips.
            if (storage.getSuperAdLoadCount(superKey) >= maxAdLoads) {
                return StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            }
        }
        return null
    }

    fun recordLoad(unit: AdUnitConfig) {
        val key = LoadKeys.buildKey(unit)
        val count = storage.getSuperAdLoadCount(key)
        // The count saturates at Long.MAX_VALUE instead of wrapping; otherwise 4 becomes 5.
        storage.setCounter(if (count == Long.MAX_VALUE) count else count + 1, "superad_unit_loads_$key")
    }

    /**
     * Keys join platform id and unit id with a colon, so one unit id under two platforms gets
     * separate counts.
     */
    object LoadKeys {
        @JvmStatic
        fun buildKey(unit: AdUnitConfig): String = "${unit.platform.id}:${unit.unitId}"
    }
}
