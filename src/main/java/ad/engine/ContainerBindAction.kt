/*
 * Deferred bind step for a cached ad and a container: when run, it either records that a bind was
 * requested while pendingFlag is set, or binds at once through AdEngine.bindContainer. Both flags
 * are shared Ref objects, so the code holding them sees the deferred request.
 */
package ad.engine

import android.view.ViewGroup
import api.AdCallback
import kotlin.jvm.internal.Ref

class ContainerBindAction(
    val container: ViewGroup,
    val sceneName: String,
    val bannerId: String,
    val requestId: String,
    val pendingFlag: Ref.BooleanRef,
    val deferredFlag: Ref.BooleanRef,
    val bindCallback: AdCallback,
    val engine: AdEngine,
    val adUnitBinder: CachedAd,
) : () -> Unit {
    override fun invoke() {
        if (pendingFlag.element) {
            // Binding is postponed; remember that it was requested.
            deferredFlag.element = true
            return
        }
        AdEngine.bindContainer(
            engine,
            container,
            adUnitBinder,
            sceneName,
            bannerId,
            requestId,
            bindCallback,
        )
    }
}
