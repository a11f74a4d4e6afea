/*
 * Web ad unit ids for a scene, with split and fallback rates.
 */
package app.config2

data class WebSceneConfig(
    val unitIds: List<String>,
    val splitRate: Int,
    val fallbackRate: Int
)
