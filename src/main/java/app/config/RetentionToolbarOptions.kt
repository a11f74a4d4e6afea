package app.config

/**
 * items and fallbackTarget have no defaults; only enabled defaults to true.
 */
data class RetentionToolbarOptions(
    val enabled: Boolean = true,
    val items: List<ToolbarItemOptions>,
    val fallbackTarget: LaunchTargetOptions
)
