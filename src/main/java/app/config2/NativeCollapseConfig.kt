/*
 * Holds the expanded and collapsed template names and the interval between them.
 */
package app.config2

data class NativeCollapseConfig(
    val expandedTemplateName: String,
    val collapsedTemplateName: String,
    val intervalMs: Long
)
