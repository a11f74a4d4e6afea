/*
 * Task that reports the ad's instance id as shown, then asks the owner to render the ad into the
 * container.
 */
package ad.engine

import android.view.ViewGroup
import api.AdCallback
import app.util.text.StringDecoder
import kotlin.jvm.internal.Ref
import logging.AdLog

internal class ShowAdTask(
    val owner: AdEngine,
    val flag: Ref.BooleanRef,
    val callback: AdCallback?,
    val ad: CachedAd,
    val container: ViewGroup,
    val placement: String,
    val adUnit: String,
    val source: String
) : () -> Unit {
    override fun invoke() {
        // A throwing callback is only logged, so it cannot skip the render step.
        runCatching { callback?.onShown(instanceId = ad.instanceId) }
            .onFailure {
                AdLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        // The shared flag is read when the task runs, so clearing it beforehand cancels rendering.
        if (flag.element) {
            owner.showInternal(
                container = container,
                ad = ad,
                placement = placement,
                source = source,
                adTag = adUnit,
                callback = callback
            )
        }
    }
}
