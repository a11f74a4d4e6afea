package ad.engine

import app.config2.AdGroupConfig
import app.config2.AdUnitConfig

/**
 * Pairs an [AdUnitConfig] with its parent [AdGroupConfig] key.
 */
class PairMapper(
    val key: AdGroupConfig,
) : (AdUnitConfig) -> Pair<AdGroupConfig, AdUnitConfig> {
    override fun invoke(unit: AdUnitConfig): Pair<AdGroupConfig, AdUnitConfig> = key to unit
}
