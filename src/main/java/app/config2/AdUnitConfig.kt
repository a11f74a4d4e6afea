/*
 * Describes one ad unit: platform, id, separate load and display weights, wait time, preload flag,
 * load conditions and an optional load cap, with DEFAULT_PLATFORM set to AdEventType.DEFAULT.
 */
package app.config2

import admodel.AdEventType
import admodel.FitMode

data class AdUnitConfig(
    val platform: AdEventType,
    val unitId: String,
    val loadWeight: Int,
    val displayWeight: Int,
    val businessWaitMs: Long,
    val preload: Boolean,
    val name: String,
    val loadConditions: AdLoadConditions,
    val maxLoads: Long?,
    val type: FitMode,
) {
    companion object {
        val DEFAULT_PLATFORM = AdEventType.DEFAULT
    }
}
