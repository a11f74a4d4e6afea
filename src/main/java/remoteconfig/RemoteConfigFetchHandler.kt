/*
 * Converts a FetchResult2 for one request into the provider-facing FetchResult and logs each
 * outcome with the request's traffic. A Failure is passed through with its reason. A Success reads
 * the string stored under reservedKey from provider.state2 and trims it. It then reports Success
 * with that text, or Failure when the trimmed text is blank. The callback given at construction is
 * invoked exactly once per invoke call.
 */
package remoteconfig

import app.config2.SuperAdConfigProvider as ConfigProvider
import app.util.text.StringDecoder
import com.soltanor.superad.config.firebase.DefaultRemoteConfigProvider
import admodel.ConfigTraffic
import adconfig.FetchResult2
import logging.AdLog

internal class RemoteConfigFetchHandler (
    private val traffic: ConfigTraffic,
    private val callback: (ConfigProvider.FetchResult) -> Unit,
    private val provider: DefaultRemoteConfigProvider,
) : (FetchResult2) -> Unit {
    override fun invoke(result: FetchResult2) {
        val requestTypeKey = DefaultRemoteConfigProvider.reservedKey
        val capturedTraffic = traffic
        val capturedCallback = callback
        when (result) {
            is FetchResult2.Failure -> {
                val failure = result
                val reason = failure.reason
                AdLog.logger.e(
                    "firebase fetch failed provider=firebase_remote_config, traffic=$capturedTraffic, reason=$reason"
                )
                capturedCallback(ConfigProvider.FetchResult.Failure(reason))
            }
            is FetchResult2.Success -> {
                val success = result
                // A Success carries no config text of its own, so the value is read back from the
                // provider's state.
                val rawConfig = provider.state2.getString(DefaultRemoteConfigProvider.reservedKey).trim()
                // Because trim runs first, a value made only of whitespace counts as empty.
                if (rawConfig.isBlank()) {
                    AdLog.logger.e(
                        "firebase config empty provider=firebase_remote_config, traffic=$capturedTraffic"
                    )
                    capturedCallback(ConfigProvider.FetchResult.Failure(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    // The bytes field logs the trimmed string's character count, not its encoded
                    // size.
                    AdLog.logger.d(
                        "firebase config received provider=firebase_remote_config, traffic=$capturedTraffic, activated=${success.activated}, bytes=${rawConfig.length}"
                    )
                    capturedCallback(ConfigProvider.FetchResult.Success(rawConfig))
                }
            }
        }
    }
}
