/*
 * Settings for one web ad unit: address, delay, countdown, early close and loading style.
 */
package app.config2

data class WebAdUnitConfig(
    val id: String,
    val url: String,
    val delayMs: Long,
    val countdown: Boolean,
    val earlyClose: Boolean,
    val loading: WebLoadingConfig
)
