package app.ads.runtime

import com.soltanor.superad.SuperAd
import com.soltanor.superad.SuperAd.BooleanCallbackAdapter

// Requests an ad for a configured placement and reports the outcome through the Boolean callback;
// reports false when the engine is not available.
class AdLoadCallbackTask(
    val placement: String,
    val scene: String,
    val tag: String,
    val callback: (Boolean) -> Any?
) : () -> Unit {
    override fun invoke() {
        val engine = SuperAd.instance
        if (engine == null) {
            callback.invoke(false)
            return
        }
        val adCallback = BooleanCallbackAdapter(callback)
        val unit = engine!!.config.placements[placement]
        if (unit == null) {
            engine!!.runTask(androidx.work.impl.i_2(adCallback, 1))
        } else {
            engine!!.requestAd(unit.formats, scene, tag, unit.web, adCallback, null, false)
        }
    }
}
