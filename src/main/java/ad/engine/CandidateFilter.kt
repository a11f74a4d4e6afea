/*
 * Decides whether an ad unit in a group may be offered for a requested ad format.
 */
package ad.engine

import app.config2.AdGroupConfig
import app.config2.AdUnitConfig
import adtypes.AdFormat

 class CandidateFilter(
    val engine: AdEngine,
    val loadedAds: List<CachedAd>,
    val request: AdFormat
) : (AdGroupConfig, AdUnitConfig) -> Boolean {

    override fun invoke(group: AdGroupConfig, unit: AdUnitConfig): Boolean {
        val unitKey = AdEngine.unitKey(group, unit)
        val platform = unit.platform
        // Units that are already cached, or loading in their runtime group, pass before any
        // enable, block or policy check. They stay candidates even after being disabled or
        // blocked.
        if (loadedAds.any { cached -> cached.unitKey == unitKey }) return true

        val groupKey = AdEngine.groupKey(group)
        val runtimeGroup = engine.groups[groupKey]
        if (runtimeGroup != null && runtimeGroup.loadingUnitKeys.containsKey(unitKey)) return true
        if (groupKey !in engine.groupEnabled) return false
        if (engine.unitBlocker.blockReason(unit) != null) return false
        if (platform in engine.blockedPlatforms) return false

        // A platform with no policy is rejected.
        val policy = engine.policies.policyFor(platform) ?: return false
        return policy.canServe(request, unit)
    }
    
}
