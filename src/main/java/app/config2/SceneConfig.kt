/*
 * Per-scene settings: allowed ad formats, fullscreen native close rules, optional web settings,
 * embedded group ids and embedded overrides.
 */
package app.config2

import admodel.AdFormat

data class SceneConfig(
    val id: String,
    val formats: Set<AdFormat>,
    val fullscreenNativeClose: FullscreenNativeClose,
    val fullscreenNativeTemplateName: String?,
    val web: WebSceneConfig?,
    val embeddedGroupIds: Set<String>,
    val embedded: EmbeddedConfigOverride
)
