/*
 * Holds one loaded ad together with the group config, unit identity, load time and weights it was
 * loaded under, so later selection and show steps work from a single record.
 */
package ad.engine

import ads.platform.LoadPlan
import app.config2.AdGroupConfig
import java.util.UUID

/**
 * JvmOverloads gives Java callers a constructor without instanceId, which then gets a fresh random
 * UUID.
 */
data class CachedAd @JvmOverloads constructor(
    val config: AdGroupConfig,
    val unitKey: String,
    val ad: LoadPlan,
    val loadedAtMs: Long,
    val displayWeight: Int,
    val businessWaitMs: Long,
    val unitName: String,
    // Unique per cached loaded ad.
    val instanceId: String = UUID.randomUUID().toString()
) {
    override fun toString(): String =
        "CachedAd(config=$config, unitKey=$unitKey$ad, loadedAtMs=$loadedAtMs, displayWeight=$displayWeight, businessWaitMs=$businessWaitMs, unitName=$unitName, instanceId=$instanceId)"
}
