package app.config2

/**
 * 全域基線設定。
 *
 * @property pageCoolingCount 頁面降溫計數
 */
data class GlobalConfig(
    val adsEnabled: Boolean,
    val platformLoadTimeoutMs: Long,
    val cooldown: CooldownConfig,
    val fullscreenImpressionCap: Int,
    val nativeImpressionCap: Int,
    val clickCap: Int,
    val adObjectClickCap: Int,
    val pipIntervalMs: Long,
    val internalFullscreenIntervalMs: Long,
    val testInternalFullscreenIntervalMs: Long,
    val appSwitchFullscreenIntervalMs: Long,
    val testAppSwitchFullscreenIntervalMs: Long,
    val globalFullscreenIntervalMs: Long,
    val pageCoolingCount: Int,
    val openSceneId: String?,
    val maxFullLoad: TieredLoadLimit,
    val maxNatLoad: TieredLoadLimit,
    val manualNativePoolMax: Int,
    val clickRefreshAfterReturn: Boolean,
    val embedded: EmbeddedConfig,
    val fullscreenNativeTemplateName: String?
)
