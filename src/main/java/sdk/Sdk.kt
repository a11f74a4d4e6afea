package sdk

import android.app.Activity

/**
 * What the app hands the ad SDK at start-up: where its log goes, the remote ad config provider, the UMP test devices
 * ([placements]), the app-open ad activity and the activities the app-open ad never covers.
 */
data class AdSdkConfig(
    val logSink: ((Int, String) -> Unit)? = null,
    val configProvider: app.config2.SuperAdConfigProvider? = null,
    val optionalConfig: OptionalConfig? = null,
    val placements: Set<String> = emptySet(),
    val activityClass: Class<out Activity>? = null,
    val excludedActivities: Set<Class<out Activity>> = emptySet(),
    val ignoredNames: Set<String> = emptySet(),
)

data class OptionalConfig(val key: String, val extras: Map<String, String>)

/** A config provider that needs more set-up than the base one. */
interface OptionalIntegration {
    fun setup(application: android.app.Application)
    fun configure(key: String, extras: Map<String, String>)
}

/**
 * Hears how a full-screen ad request went. Each event has several names among the callers; the engine calls the first
 * name of each, which passes on to the next, so an implementation overrides whichever name it uses.
 */
interface AdCallback2 {
    fun onAdStarted() = onStarted()
    fun onStarted() = onAdShown()
    fun onAdShown() {}
    fun onSuccess() = onFinished()
    fun onFinished() = onAdClosed()
    fun onAdClosed() {}
    fun onRewarded() {}
    fun onFailed(errorMessage: String)
}

/** Hears how an embedded ad request went (the same names as [AdCallback2]). */
typealias AdCallback = AdCallback2

/** Hears a rewarded ad: opened, reward earned, dismissed, or failed. */
interface RewardedAdController {
    fun onAdOpened()
    fun onRewarded()
    fun onAdDismissed()
    fun onFailed(error: String)
}
