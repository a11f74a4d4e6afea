package app.config

/**
 * Each toolbar entry pairs a title and an icon resource with its launch target.
 */
data class ToolbarItemOptions(
    val id: String,
    val titleResId: Int,
    val iconResId: Int,
    val target: LaunchTargetOptions
)
