package app.ads.runtime

import ad.types.ConfigTraffic
import attribution.UserSource

// Maps a user-source transition to the traffic values of the same names.
class TransitionCallback(
    private val onPair: (from: ConfigTraffic, to: ConfigTraffic) -> Unit
) : (from: UserSource, to: UserSource) -> Unit {

    override fun invoke(from: UserSource, to: UserSource) {
        onPair(ConfigTraffic.valueOf(from.name), ConfigTraffic.valueOf(to.name))
    }
}
