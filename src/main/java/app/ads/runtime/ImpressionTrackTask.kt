package app.ads.runtime

import ad.engine.AdEngine
import app.util.text.StringDecoder
import com.soltanor.superad.SuperAd

// Dispatches an impression only once per (placement, type, scene) key, and only for a configured placement.
class ImpressionTrackTask(
    val placement: String,
    val adType: String,
    val scene: String
) : () -> Unit {
    override fun invoke() {
        val engine = SuperAd.instance ?: return
        if (engine.config.placements[placement] == null) return
        val key = AdEngine.impressionKey(placement, adType, scene)
        if (engine.impressions.putIfAbsent(key, System.currentTimeMillis()) == null) {
            engine.dispatcher.track(placement, adType, scene, null,
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        }
    }
}
