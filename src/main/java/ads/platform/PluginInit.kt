/*
 * Settings passed to plugins on init; native validation stays on unless disabled.
 */
package ads.platform

data class PluginInit(
    val nativeValidatorDisabled: Boolean = false,
)
