package androidx.work.impl

import sdk.AdCallback2

/** Answers an ad request for a placement the config does not have. */
class i_2(@JvmField val callback: AdCallback2, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = callback.onFailed("unknown_placement")
}
