package app.config

/**
 * items and primaryTarget have no defaults; only enabled defaults to true.
 */
data class RetentionToolbarOptions(
    val enabled: Boolean = true,
    val items: List<ToolbarItemOptions>,
    val primaryTarget: LaunchTargetOptions
)
