/*
 * Gates fullscreen ads on stored last-show timestamps and records each show. recordShow writes
 * wall-clock time under a format key and a global key; APP_SWITCH has its own key and every other
 * format shares the fallback key. canShow checks the global interval first, then the per-format
 * interval picked by traffic type.
 */
package ad.engine

import admodel.AdFormat
import admodel.ConfigTraffic
import app.config2.GlobalConfig
import app.util.text.StringDecoder
import com.soltanor.superad.SuperAd

internal class AdCooldownPolicy(
    private val store: CapStorage
) {

    fun recordShow(format: AdFormat) {
        val now = System.currentTimeMillis()

        val formatKey = when (format) {
            AdFormat.APP_SWITCH -> format.key
            else -> fallbackKey
        }

        // Both keys are written so the next show sees the global and per-format cooldowns.
        store.setCounter(value = now, key = formatKey)
        store.setCounter(value = now, key = globalKey)
    }

    fun canShow(
        format: AdFormat,
        config: GlobalConfig,
        now: Long
    ): Boolean {
        if (isGlobalFullscreenCooldownActive(config = config, now = now)) return false

        // The SDK's user source is mapped onto the config traffic type by name.
        val minInterval = when (format) {
            // valueOf throws IllegalArgumentException if no ConfigTraffic constant shares the user
            // source's name.
            AdFormat.APP_SWITCH -> when (ConfigTraffic.valueOf(SuperAd.userSource.name)) {
                ConfigTraffic.TEST -> config.testAppSwitchFullscreenIntervalMs
                else -> config.appSwitchFullscreenIntervalMs
            }
            else -> when (ConfigTraffic.valueOf(SuperAd.userSource.name)) {
                ConfigTraffic.TEST -> config.testInternalFullscreenIntervalMs
                else -> config.internalFullscreenIntervalMs
            }
        }

        // A zero or negative interval skips the per-format check; the global check has already
        // run.
        if (minInterval <= 0L) return true

        val storageKey = when (format) {
            AdFormat.APP_SWITCH -> format.key
            else -> fallbackKey
        }
        val lastShownTime = store.getCounter(storageKey)

        // Example: interval 30000, last show 100000, now 120000 gives 20000 < 30000, so false.
        return now - lastShownTime >= minInterval
    }

    private fun isGlobalFullscreenCooldownActive(
        config: GlobalConfig,
        now: Long
    ): Boolean {
        // A zero or negative global interval disables the global cooldown.
        if (config.globalFullscreenIntervalMs <= 0L) return false

        val lastGlobalShown = store.getCounter(globalKey)
        if (now - lastGlobalShown < config.globalFullscreenIntervalMs) {
            return true
        }

        return false
    }

    companion object {
        private val globalKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val fallbackKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
