/*
 * Describes one toolbar entry: its id, title and icon resources, and launch target.
 */
package app.config

data class ToolbarItemOptions(
    val id: String,
    val titleRes: Int,
    val iconRes: Int,
    val target: LaunchTargetOptions
)
