package app.ads.runtime

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.soltanor.superad.SuperAd
import ad.engine.EmbeddedBindAction
import ad.types.AdCallback

class LoadAdTask(
    val owner: LifecycleOwner,
    val placement: String,
    val adUnit: String,
    val tag: String,
    val container: ViewGroup,
    val listener: AdCallback
) : () -> Unit {
    override fun invoke() {
        val engine = SuperAd.instance ?: return
        engine.runTask(EmbeddedBindAction(owner, null, engine, placement, container, adUnit, tag, listener))
    }
}
