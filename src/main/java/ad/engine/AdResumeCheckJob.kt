/*
 * After a one-millisecond suspension, re-checks a collapse overlay slot. If its activity is
 * resumed, resume handling is enabled and consent is not granted, it detaches the controller's
 * view and updates the slot.
 */
package ad.engine

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

class AdResumeCheckJob(
    private val slot: CollapseOverlay,
    private val session: EmbeddedBinding,
    private val engine: AdEngine,
    private val container: ViewGroup,
) {
    suspend fun run() {
        delay(1L)
        val activity = slot.activity
        val owner = activity as? LifecycleOwner
        val resumed = owner
            ?.lifecycle
            ?.currentState == Lifecycle.State.RESUMED
        // Stops if the session was released, the container now holds a different overlay, or the
        // session already belongs to this activity's owner.
        if (session.isReleased || engine.overlays[container] !== slot || session.owner === owner) return
        if (resumed && engine.config.resumeEnabled && !engine.consent.isGranted()) {
            slot.controller.detachView()
            slot.update()
        }
    }
}
