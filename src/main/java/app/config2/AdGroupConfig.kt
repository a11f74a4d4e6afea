/*
 * One ad group: an optional id, its format, its units and its GroupKind.
 */
package app.config2

import admodel.AdFormat

data class AdGroupConfig(
    val id: String?,
    val format: AdFormat,
    val units: List<AdUnitConfig>,
    val nativeMode: GroupKind,
)
