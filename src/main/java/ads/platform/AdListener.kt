package ads.platform

/**
 * Hears one ad from load to close. Callers name some events twice; the first name passes on to the second, so an
 * implementation overrides whichever it uses.
 */
interface AdListener {
    fun onLoaded() {}
    fun onPageLoaded() = onLoaded()
    fun onStarted() = onShown()
    fun onShown() {}
    fun onImpression() {}
    fun onClicked() {}
    fun onPaid(valueUsd: Double?, currency: String?) {}
    fun onRevenue(valueUsd: Double?, currency: String?) = onPaid(valueUsd, currency)
    fun onDismissed() = onClosed()
    fun onCompleted() = onClosed()
    fun onClosed() {}
    fun onRewardEarned() = onRewarded()
    fun onRewarded() {}
    fun onFailed(error: String) {}
}

/** The listener a network plugin reports an embedded ad's events to. */
typealias AdEventListener = AdListener

/** A loaded ad, as the engine keeps it. */
typealias LoadPlan = adplatform.PlatformAd

/** Why a load failed; each kind has its own failure cooldown. */
enum class AdKind {
    NO_FILL, NETWORK, TIMEOUT, INVALID, OTHER;

    companion object {
        // The network plugin's names for kinds of the same cooldown.
        @JvmField val RETRYABLE = NETWORK
        @JvmField val UNSUPPORTED = INVALID
        @JvmField val REJECTED = OTHER
    }
}

/** Where a predicted price comes from. */
enum class PriceSource { ESTIMATED, REPORTED }
