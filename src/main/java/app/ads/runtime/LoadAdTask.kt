package app.ads.runtime

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.soltanor.superad.SuperAd
import sdk.AdCallback

class LoadAdTask(
    val owner: LifecycleOwner,
    val placement: String,
    val adUnit: String,
    val tag: String,
    val container: ViewGroup,
    val listener: AdCallback?
) : () -> Unit {
    override fun invoke() {
        val engine = SuperAd.instance ?: return
        // The lifecycle-bound embedded machinery (EmbeddedBindAction and its container manager) is not built: the
        // engine fills the container itself and lets it go when the owner is destroyed.
        engine.runTask { engine.loadEmbedded(placement, tag, container, listener, owner) }
    }
}
