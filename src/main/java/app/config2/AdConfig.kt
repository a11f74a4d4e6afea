/*
 * Holds a parsed ad configuration of global settings, scenes by name, groups and web units, with
 * helpers that select groups by kind or format.
 */
package app.config2

import admodel.AdFormat

data class AdConfig(
    val global: GlobalConfig,
    val scenes: Map<String, SceneConfig>,
    val groups: List<AdGroupConfig>,
    val webUnits: Map<String, WebAdUnitConfig>,
) {
    /** The scenes by the placement names callers use. */
    val placements: Map<String, SceneConfig> get() = scenes

    /**
     * Both helpers copy the matching groups into a new ArrayList, so callers may change the result
     * without changing groups.
     */
    fun nativeGroups(): ArrayList<AdGroupConfig> = groups.filterTo(ArrayList()) { it.nativeMode == GroupKind.NATIVE }

    fun groupsByFormat(format: AdFormat): ArrayList<AdGroupConfig> = groups.filterTo(ArrayList()) { it.format == format }
}
