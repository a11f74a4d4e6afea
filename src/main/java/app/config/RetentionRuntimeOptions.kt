/*
 * Toggles WorkManager use; the heartbeat defaults to 900 seconds, which is fifteen minutes.
 */
package app.config

data class RetentionRuntimeOptions(
    val workManagerEnabled: Boolean = true,
    val heartbeatIntervalSeconds: Int = 15 * 60
)
