/*
 * Wraps a single schedule interval value given in seconds.
 */
package app.config

data class RetentionParams(
    val scheduleSeconds: Int
)
