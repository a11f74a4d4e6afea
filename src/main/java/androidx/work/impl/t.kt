package androidx.work.impl

import com.soltanor.superad.SuperAd
import sdk.AdCallback2

/** Shows the full-screen ad of [placement] for the screen [tag] ([kind] 1: the app-open ad on return); [callback] hears how it went. */
class t(@JvmField val kind: Int, @JvmField val tag: String, @JvmField val callback: AdCallback2, @JvmField val placement: String) : () -> Unit {
    override fun invoke() {
        val engine = SuperAd.instance ?: return callback.onFailed("no_engine")
        val unit = engine.config.placements[placement] ?: return i_2(callback, kind).invoke()
        engine.requestAd(unit.formats, placement, tag, unit.web, callback, null, false)
    }
}
