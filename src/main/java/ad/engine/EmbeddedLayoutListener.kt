/*
 * Reacts to layout changes of one embedded container by reading its stored request template and
 * live ad view from the engine's container manager. When both exist and the container fails the
 * visibility check, the view is destroyed, the container emptied and the same request started
 * again. When only the template is needed, an active container with no refresh job and positive
 * width gets its request restarted, unless native options cannot be resolved or the engine blocks
 * it. Every path, including the early return, ends by calling registry.onVisibilityChanged for the
 * container.
 */
package ad.engine

import android.view.View
import android.view.ViewGroup
import app.util.text.StringDecoder
import formats.AdFormat
import logging.AdLog

/**
 * Listens for layout changes on an embedded ad container. Drops the ad when the
 * container has become too narrow, and restarts the request once width is available.
 *
 * @param registry    The [EmbeddedContainerManager] that owns the container's state.
 * @param container   The container this listener is attached to.
 */
class EmbeddedLayoutListener(
    val registry: EmbeddedContainerManager,
    val container: ViewGroup,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // The cast throws ClassCastException if the registry's host value is not an AdEngine, so
        // this listener only works under an engine-backed host.
        val manager    = registry.embedHost.a as AdEngine
        val containers = manager.containerManager
        val c          = container
        val template   = containers.requests[c]
        val view       = containers.adViews[c]

        // Teardown needs both a stored template and a live view; with only a template, control
        // falls to the else branch even when the view is absent.
        if (template != null && view != null && !AdEngine.isContainerVisible(0, c)) {
            // The view is taken out of the map before it is destroyed, so a later layout pass
            // cannot find and destroy it a second time.
            containers.adViews.remove(c)?.destroy()
            c.removeAllViews()
            AdLog.embedded.debug(
                "embedded view removed scene=${template.sceneId}, reason=container_too_narrow",
            )
            // The restart reuses every stored template field but recomputes the width wait through
            // resolveWidthWait, so the new request waits according to the current template state.
            manager.startEmbeddedRequest(
                formats            = template.formats,
                sceneId            = template.sceneId,
                display            = template.page,
                callback            = template.slot,
                animations         = c,
                option             = template.embedOptions,
                showThreshold      = manager.resolveWidthWait(template),
                isPageVisible      = template.nativeTemplate,
                ignoreInitialDelay = template.callback,
            )
        } else if (template != null) {
            val formats              = template.formats
            val containerAlreadyActive = c in containers.activeContainers

            // All three must hold: the container is already active, it has no refresh job of its
            // own, and its measured width is above zero (a width of 0 skips the restart).
            if (containerAlreadyActive &&
                c !in containers.refreshJobs &&
                AdEngine.containerWidth(c) > 0
            ) {
                // For native formats a null embedOptions makes the whole expression null, as does
                // a null resolution, so either case only notifies visibility and stops without
                // restarting.
                if (formats.contains(AdFormat.NATIVE) &&
                    template.embedOptions?.let { AdEngine.resolveEmbedOptions(it, c, formats) } == null
                ) {
                    registry.onVisibilityChanged(c)
                    return
                }
                if (!manager.isEmbeddedBlocked(template.formats, template.sceneId, System.currentTimeMillis(), c)) {
                    // The fallback only feeds the log line; the restarted request still gets the
                    // possibly null sceneId.
                    val scene = template.sceneId ?: StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                    AdLog.embedded.debug(
                        "embedded request restart scene=$scene, formats=${formats.map(AdFormat::id)}, " +
                            "container=${c::class.java.simpleName}, reason=container_width_available",
                    )
                    manager.startEmbeddedRequest(
                        formats            = template.formats,
                        sceneId            = template.sceneId,
                        display            = template.page,
                        callback            = template.slot,
                        animations         = c,
                        option             = template.embedOptions,
                        showThreshold      = manager.resolveWidthWait(template),
                        isPageVisible      = template.nativeTemplate,
                        ignoreInitialDelay = template.callback,
                    )
                }
            }
        }

        registry.onVisibilityChanged(c)
    }
}
