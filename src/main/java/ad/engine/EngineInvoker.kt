/*
 * Adapts ad-unit creation to a two-argument function: each call builds a unit from the entry's
 * group and unit config, preferring the scene's fullscreen native template name over the engine's
 * global one.
 */
package ad.engine

import config.AdGroupEntry
import app.config2.AdUnitConfig
import app.config2.SceneConfig

class EngineInvoker(
    val engine: AdEngine,
    val request: SceneConfig
) : Function2<AdGroupEntry, AdUnitConfig, Any?> {
    override fun invoke(entry: AdGroupEntry, unitConfig: AdUnitConfig): Any? {
        val currentFormat = entry.group
        val currentConfig = unitConfig
        val templateName = request.fullscreenNativeTemplateName
            ?: engine.effectiveConfig.global.fullscreenNativeTemplateName
        return engine.createAdUnit(currentFormat, currentConfig, templateName)
    }
}
