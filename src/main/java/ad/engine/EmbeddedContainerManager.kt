/*
 * Tracks ad container views and reacts to their visibility and window attachment, keeping
 * concurrent maps keyed by container for load and refresh jobs, ad views, requests, bindings and
 * listeners. observeContainer registers one tracker of pre-draw, layout and attach listeners per
 * container, and these callbacks lead into onVisibilityChanged. When a container becomes hidden,
 * onVisibilityChanged cancels its load job; when it becomes visible again, it starts a load or a
 * refresh interval through AdEngine. Detaching pauses work but keeps the binding, resume
 * reactivates a stored binding, and release removes every trace of a container.
 */
package ad.engine

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import ads.platform.EmbeddedAd
import app.util.text.StringDecoder
import com.google.android.gms.internal.measurement.x5_2
import kotlinx.coroutines.Job
import zn.AdLog
import java.util.concurrent.ConcurrentHashMap

/**
 * Engine state is reached by casting embedHost's member to AdEngine, and several methods then read
 * the maps through engine.containerManager rather than through this instance.
 */
class EmbeddedContainerManager(val embedHost: x5_2) {
    /**
     * While false, isContainerVisible reports every container as hidden, so visibility changes can
     * only pause refreshes, never resume them.
     */
    var trackingEnabled = false
    val loadJobs = ConcurrentHashMap<ViewGroup, Job>()
    val refreshJobs = ConcurrentHashMap<ViewGroup, Job>()
    val adViews = ConcurrentHashMap<ViewGroup, EmbeddedAd>()
    val requests = ConcurrentHashMap<ViewGroup, EmbeddedRequest>()
    val listeners = ConcurrentHashMap<ViewGroup, EmbeddedContainerTracker>()
    
    /**
     * Holds the last computed visibility for each container, so onVisibilityChanged acts only on a
     * transition and not on every pre-draw pass.
     */
    val visibilityStates = ConcurrentHashMap<ViewGroup, Boolean>()
    val activeContainers = ConcurrentHashMap.newKeySet<ViewGroup>()
    val embeddedStates = ConcurrentHashMap<ViewGroup, EmbeddedBinding>()
    /**
     * Membership only adds a log line before startRefreshInterval; both branches in
     * onVisibilityChanged start the same interval.
     */
    val clickRefreshArmed = ConcurrentHashMap.newKeySet<ViewGroup>()

    fun observeContainer(container: ViewGroup) {
        // An already tracked container gets its pre-draw listener re-registered and its visibility
        // re-evaluated, with no second set of layout or attach listeners.
        listeners[container]?.let { existing ->
            reattachPreDrawListener(container, existing)
            onVisibilityChanged(container)
            return
        }
        val created = EmbeddedContainerTracker(
            preDraw = EmbeddedPreDrawListener(this, container),
            layout = EmbeddedLayoutListener(this, container),
            attach = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    listeners[container]?.let { reattachPreDrawListener(container, it) }
                    onVisibilityChanged(container)
                    // On attach, the container's collapse overlay is revived first, and then the
                    // stored binding or request decides whether content has to be fetched again.
                    val engine = embedHost.a as AdEngine
                    val manager = engine.containerManager
                    engine.collapseOverlays[container]?.let { overlay ->
                        val preDraw = overlay.preDrawListener
                        if (!overlay.dismissed) {
                            val observer = overlay.view.viewTreeObserver
                            if (observer.isAlive) {
                                // Removing before adding leaves exactly one registration of the
                                // overlay's pre-draw listener, even if it was still attached.
                                observer.removeOnPreDrawListener(preDraw)
                                observer.addOnPreDrawListener(preDraw)
                            }
                            overlay.update()
                        }
                    }
                    val binding = manager.embeddedStates[container]
                    // A missing or inactive binding stops the attach path here, so a paused
                    // container is not reloaded merely by being attached.
                    if (binding == null || !binding.active) return
                    engine.onEmbeddedContainerAttached()
                    // With no lease, no children and no stored request, nothing can be resumed, so
                    // the binding is restarted from its stored scene, page and slot.
                    if (binding.leaseId == null && container.childCount == 0 && !manager.requests.containsKey(container)) {
                        engine.restartBinding(binding.sceneId, binding.page, binding.slot, container, binding.callback)
                        return
                    }
                    val request = manager.requests[container]
                    // An empty container that still has a request but no running refresh job is
                    // reloaded with a freshly computed timeout.
                    if (request != null && container.childCount == 0 && !manager.refreshJobs.containsKey(container)) {
                        AdLog.info(
                            "embedded request restart scene=${request.sceneId ?: StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())}" +
                                ", formats=${request.formats.map { it.key }}" +
                                ", container=${container.javaClass.simpleName}" +
                                ", reason=container_attached"
                        )
                        engine.loadEmbedded(request.formats, request.sceneId, request.page, request.slot, container, request.embedOptions, engine.computeTimeoutMs(request), request.nativeTemplate, request.callback)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    onVisibilityChanged(container)
                    embeddedStates[container]?.let { binding ->
                        val engine = embedHost.a as AdEngine
                        val manager = engine.containerManager
                        // Detaching cancels the pending load, the load job and the refresh job,
                        // but keeps the binding, the request and the listeners, so a later attach
                        // or resume can rebuild from them.
                        engine.pendingLoads.remove(container)?.cancel(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                        engine.collapseOverlays[container]?.update()
                        manager.loadJobs.remove(container)?.cancel()
                        manager.refreshJobs.remove(container)?.let { job ->
                            job.cancel()
                            if (binding.leaseId != null) {
                                // Clearing this makes resume bind the lease again, because resume
                                // only calls bindLease while leaseAttached is false.
                                binding.leaseAttached = false
                            }
                        }
                        AdLog.info(
                            "lifecycle embedded detached scene=${binding.sceneId}" +
                                ", container=${container.javaClass.simpleName}" +
                                ", action=pause_keep_binding"
                        )
                    }
                }
            }
        )
        // If another thread stored a tracker first, that tracker is used and the new one is
        // dropped unregistered, so the layout and attach listeners are added only once.
        val tracker = listeners.putIfAbsent(container, created) ?: created
        if (tracker === created) {
            container.addOnLayoutChangeListener(tracker.layout)
            container.addOnAttachStateChangeListener(tracker.attach)
        }
        reattachPreDrawListener(container, tracker)
        onVisibilityChanged(container)
    }

    fun isContainerVisible(container: ViewGroup): Boolean {
        if (!trackingEnabled || !container.isAttachedToWindow || !container.isShown) return false
        // getGlobalVisibleRect returns false when the view is fully clipped; the per-thread cached
        // Rect avoids allocating one on each check.
        return container.getGlobalVisibleRect(visibleRectCache.get())
    }

    fun onVisibilityChanged(container: ViewGroup) {
        val visible = isContainerVisible(container)
        // put returns the previous value, which is null on the first call, so that first call
        // always counts as a change. For example, a first result of false is compared with null
        // and goes on to the request lookup.
        val previous = visibilityStates.put(container, visible)
        if (previous == visible) return

        val engine = embedHost.a as AdEngine
        val manager = engine.containerManager
        // Without a stored request there is nothing to pause or restart, although the new
        // visibility has already been recorded.
        val request = manager.requests[container] ?: return
        if (!visible) {
            // Only the load job is cancelled here; a refresh job that is already running is left
            // in refreshJobs.
            manager.loadJobs.remove(container)?.cancel()
            AdLog.info(
                "embedded refresh paused scene=${request.sceneId ?: StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())}" +
                    ", formats=${request.formats.map { it.key }}" +
                    ", container=${container.javaClass.simpleName}" +
                    ", reason=container_not_visible"
            )
            return
        }
        val binding = manager.embeddedStates[container]
        // An inactive binding blocks the restart, but a container with no binding at all may still
        // refresh.
        if (binding != null && !binding.active) return
        if (!engine.canRefresh() || !engine.refreshConfig.enabled) return
        // An existing refresh job means an interval is already running, so no second interval is
        // started.
        if (manager.refreshJobs.containsKey(container)) return
        
        AdLog.info(
            "embedded refresh resumed scene=${request.sceneId ?: StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())}" +
                ", formats=${request.formats.map { it.key }}" +
                ", container=${container.javaClass.simpleName}" +
                ", action=restart_full_interval"
        )
        
        // An empty container needs a full load, while one that already shows an ad only restarts
        // its refresh interval.
        if (container.childCount == 0) {
            engine.loadEmbedded(request.formats, request.sceneId, request.page, request.slot, container, request.embedOptions, engine.computeTimeoutMs(request), request.nativeTemplate, request.callback)
        } else if (manager.clickRefreshArmed.contains(container)) {
            AdLog.info(
                "embedded click refresh armed scene=${request.sceneId ?: StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())}" +
                    ", formats=${request.formats.map { it.key }}" +
                    ", container=${container.javaClass.simpleName}" +
                    ", action=start_full_interval"
            )
            engine.startRefreshInterval(container, request)
        } else {
            engine.startRefreshInterval(container, request)
        }
    }

    fun release(container: ViewGroup, reason: String) {
        val binding = embeddedStates.remove(container)
        if (binding != null) {
            // The lifecycle observer is removed from the binding's owner before anything else, so
            // it cannot fire while the container is being torn down.
            binding.observer?.let { observer ->
                binding.owner.lifecycle.removeObserver(observer)
            }
            val engine = embedHost.a as AdEngine

            // Clean up the collapse overlay associated with this container
            engine.collapseOverlays.remove(container)?.dismiss()

            binding.leaseId?.let { engine.releaseLease(it) }
        }
        listeners.remove(container)?.let { tracker ->
            container.removeOnLayoutChangeListener(tracker.layout)
            container.removeOnAttachStateChangeListener(tracker.attach)
            val observer = container.viewTreeObserver
            // The observer is checked with isAlive first, because Android's ViewTreeObserver
            // throws IllegalStateException from other calls once it is dead.
            if (observer.isAlive) observer.removeOnPreDrawListener(tracker.preDraw)
        }
        visibilityStates.remove(container)
        activeContainers.remove(container)
        loadJobs.remove(container)?.cancel()
        refreshJobs.remove(container)?.cancel()
        val ad = adViews.remove(container)
        requests.remove(container)
        clickRefreshArmed.remove(container)
        // Child views are removed before the ad is destroyed. runCatching keeps a failing destroy
        // from stopping the rest of the cleanup, and a failure is only logged.
        container.removeAllViews()
        if (runCatching { ad?.destroy() }.isFailure) {
            AdLog.error(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        }
        (embedHost.a as AdEngine).pendingLoads.remove(container)?.cancel(reason)
        binding?.let {
            AdLog.debug("lifecycle embedded released scene=${it.sceneId}" + ", container=${container.javaClass.simpleName}" + ", reason=$reason")
        }
    }

    fun resume(container: ViewGroup) {
        val binding = embeddedStates[container] ?: return
        // Marking the binding active lets the attach and visibility handlers, which skip inactive
        // bindings, act on this container again.
        binding.active = true
        val engine = embedHost.a as AdEngine
        engine.collapseOverlays[container]?.let { overlay ->
            val controller = overlay.controller
            // Only a controller that was cancelled, and not disabled, is restarted, and it runs as
            // if for the first time.
            if (controller != null && controller.cancelled && !controller.disabled) {
                controller.cancelled = false
                controller.firstRun = true
                controller.update(
                    isForegroundReady = controller.foreground,
                    isAdReady = controller.ready
                )
            }
        }
        container.visibility =
            if (container.childCount == 0) {
                // An empty container becomes INVISIBLE when waitForWidth is set, which keeps it in
                // the layout and sized, and GONE otherwise, which takes no space.
                if (binding.waitForWidth) View.INVISIBLE else View.GONE
            } else {
                View.VISIBLE
            }
        val leaseId = binding.leaseId
        if (leaseId != null) {
            // The lease is bound only once the engine is ready and the container is attached;
            // otherwise leaseAttached stays false and a later resume tries again.
            if (!binding.leaseAttached && engine.engineReady && container.isAttachedToWindow) {
                binding.leaseAttached = true
                engine.bindLease(leaseId, binding.sceneId, binding.page, binding.slot, container, binding.callback)
            }
        } else if (container.childCount == 0) {
            engine.restartBinding(binding.sceneId, binding.page, binding.slot, container, binding.callback)
        } else {
            // A container that already holds content only re-evaluates visibility, which may
            // restart its refresh interval.
            engine.containerManager.onVisibilityChanged(container)
        }
        engine.collapseOverlays[container]?.update()
        AdLog.info(
            "lifecycle embedded resumed scene=${binding.sceneId}" +
                ", container=${container.javaClass.simpleName}" +
                ", reserved=${binding.leaseId != null}"
        )
    }

    /**
     * Has the same effect as observeContainer.
     */
    fun trackContainer(container: ViewGroup) = observeContainer(container)

    companion object {
        @JvmField
        val visibleRectCache: ThreadLocal<Rect> = ThreadLocal.withInitial(RectSupplier())

        @JvmStatic
        fun reattachPreDrawListener(container: ViewGroup, tracker: EmbeddedContainerTracker) {
            // Both the add and the remove are skipped when the observer is no longer alive.
            val observer = container.viewTreeObserver
            if (!observer.isAlive) return
            observer.removeOnPreDrawListener(tracker.preDraw)
            observer.addOnPreDrawListener(tracker.preDraw)
        }
    }
}
