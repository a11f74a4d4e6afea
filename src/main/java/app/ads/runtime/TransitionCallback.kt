package app.ads.runtime

import admodel.ConfigTraffic
import attribution.UserSource

// Maps a user-source transition to the traffic values of the same names.
class TransitionCallback(
    private val onPair: (from: ConfigTraffic, to: ConfigTraffic) -> Unit
) : (UserSource, UserSource) -> Unit {

    override fun invoke(from: UserSource, to: UserSource) {
        onPair(ConfigTraffic.valueOf(from.name), ConfigTraffic.valueOf(to.name))
    }
}
