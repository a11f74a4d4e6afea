/*
 * Wraps the loading style used by a web ad unit.
 */
package app.config2

data class WebLoadingConfig(
    val style: WebLoadingStyle
)
