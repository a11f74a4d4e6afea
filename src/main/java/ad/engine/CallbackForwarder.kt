/*
 * Wraps an AdListener2 so each event and its arguments go through owner.post before reaching the
 * delegate. Delivery timing and thread therefore follow whatever post does, not the caller's.
 */
package ad.engine

import ads.platform.AdListener2

class CallbackForwarder(
    private val owner: AdEngine,
    private val delegate: AdListener2
) : AdListener2 {
    override fun onLoaded() {
        owner.post { delegate.onLoaded() }
    }

    override fun onPaid(valueUsd: Double?, precisionType: String?) {
        owner.post { delegate.onPaid(valueUsd, precisionType) }
    }

    override fun onClicked() {
        owner.post { delegate.onClicked() }
    }

    override fun onClosed() {
        owner.post { delegate.onClosed() }
    }

    override fun onShown() {
        owner.post { delegate.onShown() }
    }

    override fun onImpression() {
        owner.post { delegate.onImpression() }
    }

    override fun onFailed(errorMessage: String) {
        owner.post { delegate.onFailed(errorMessage) }
    }
}
