package ad.engine

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.text.StringDecoder
import logging.AdLog
import tasks.CoroutineLauncher

/**
 * [DefaultLifecycleObserver] attached to the lifecycle owner that hosts an embedded
 * ad container:
 *
 * - `ON_RESUME` — delegates to [EmbeddedContainerManager.resume].
 * - `ON_PAUSE`  — marks the session inactive, cancels the pending load, updates the
 *                  overlay, and cancels the container's load and refresh jobs.
 * - `ON_DESTROY` — releases the container via [EmbeddedContainerManager.release].
 *
 * @param registry  The [EmbeddedContainerManager] that owns the container's ad state.
 * @param container The `ViewGroup` this observer is attached to.
 */
class EmbeddedLifecycleObserver(
    val registry: EmbeddedContainerManager,
    val container: ViewGroup,
) : DefaultLifecycleObserver {

    /** Releases the container when the owning lifecycle is destroyed. */
    override fun onDestroy(owner: LifecycleOwner) {
        registry.release(container, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
    }

    /** Resumes the container when the page resumes. */
    override fun onResume(owner: LifecycleOwner) {
        registry.resume(container)
    }

    /** Pauses the container's session before the page leaves the screen. */
    override fun onPause(owner: LifecycleOwner) {
        val manager = registry
        val c = container
        val session = manager.embeddedStates[c] ?: return
        session.active = false
        val host = manager.embedHost
        val engine = host.a as AdEngine
        val containers = engine.containerManager
        val activeOverlays = engine.overlays
        val removedPendingLoad = engine.cancellableLoads.remove(c)
        removedPendingLoad?.cancel(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        activeOverlays[c]?.update()
        activeOverlays[c]?.let { overlay ->
            CoroutineLauncher.launch(
                    engine.scope,
                    null,
                    null,
                    EmbeddedBindCoroutine(overlay, session, engine, c, null),
                    3,
                )
        }
        containers.loadJobs.remove(c)?.cancel(null)
        val removedRefreshJob = containers.refreshJobs.remove(c)
        if (removedRefreshJob != null) {
            removedRefreshJob.cancel(null)
            if (session.loadJob != null) {
                session.attached = false
            }
        }
        AdLog.embedded.debug(
            "lifecycle embedded paused scene=${session.sceneId}, container=${c::class.java.simpleName}",
        )
    }
}
