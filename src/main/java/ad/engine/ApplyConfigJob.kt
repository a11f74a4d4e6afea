/*
 * Parses a raw config string, has the engine validate it, then applies it. The outcome is reported
 * once through callback: (true, null) on success or (false, reason) on failure. A parse or
 * validation rejection leaves the current effective config in place. An apply failure first tries
 * to restore the snapshot taken before applying. If that restore also throws, it falls back to the
 * engine's default config.
 */
package ad.engine

import app.config2.AdConfigParser
import kotlinx.coroutines.CoroutineScope as m0_2
import logging.AdLog
import app.util.text.StringDecoder

class ApplyConfigJob(
    val scope: m0_2,
    val rawConfig: String,
    val engine: AdEngine,
    val callback: (Boolean, String?) -> Unit
) {
    fun run() {
        // Parsing runs first. A parse failure skips validation and apply and goes straight to the
        // outer onFailure.
        val parsed = AdConfigParser.parse(rawConfig)
        parsed.onSuccess { incomingParsed ->
            runCatching { engine.validateConfig(incomingParsed) }
                .onSuccess { validationReason ->
                    if (validationReason != null) {
                        AdLog.Logger2.e("provider config rejected error=" + validationReason + ", action=keep_current_effective_config")
                        callback(false, validationReason)
                        // Because onSuccess is inline, this return exits run() itself, so a
                        // non-null validation reason never reaches the apply step.
                        return
                    }
                    // The snapshot is taken before applying so that a failed apply can be rolled
                    // back to it.
                    val oldSnapshot = engine.effectiveConfig
                    runCatching { AdEngine.applyConfig(engine, incomingParsed) }
                        .onSuccess {
                            callback(true, null)
                        }
                        .onFailure { applyError ->
                            val restoreApplyFailedReason = "config_apply_failed:" + AdEngine.describeError(applyError)
                            AdLog.Logger2.w("provider config rejected reason=" + restoreApplyFailedReason + ", action=restore_previous_effective_config")
                            // Restore the previous config; if that fails too, fall back to the default one.
                            runCatching { AdEngine.applyConfig(engine, oldSnapshot) }
                                .onFailure { restoreOldErr ->
                                    AdLog.Logger2.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    runCatching { AdEngine.applyConfig(engine, AdEngine.defaultConfig()) }
                                        .onFailure {
                                            AdLog.Logger2.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        }
                                }
                            // This is reported as a failure even when the restore succeeded, with
                            // the original apply error as the reason.
                            callback(false, restoreApplyFailedReason)
                        }
                }
                .onFailure {
                    val reason = "config_validation_failed:" + AdEngine.describeError(it)
                    AdLog.Logger2.w("provider config rejected reason=" + reason + ", action=keep_current_effective_config")
                    callback(false, reason)
                }
        }.onFailure {
            // Uses the parse exception's message when it has non-blank text, and otherwise a
            // decoded fallback string.
            val parseFailedReason = it.message?.takeIf { msg -> msg.isNotBlank() }
                ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdLog.Logger2.e("provider config rejected reason=" + parseFailedReason + ", action=keep_current_effective_config")
            callback(false, parseFailedReason)
        }
    }
}
