/*
 * Forces an immediate reload of the embedded ad tied to a container. It resolves the overlay
 * anchor and checks that the stored request allows refresh. It then cancels pending jobs for that
 * container and starts a CancellableLoad whose callback can reach its own handle. Each early exit
 * reports a failure to the LangUpdateHandler through onLanguageUpdate.
 */
package app.ads.runtime

import android.widget.FrameLayout
import app.callbacks.ParseOrCheckTask
import com.nornezo.lorvetix.activity.LangUpdateHandler
import com.soltanor.superad.SuperAd
import ad.engine.CancellableLoad
import ad.engine.CollapseOverlay
import ad.engine.ForcedRefreshCallback
import ad.types.AdFormat
import ad.types.DeepThinkButtonView
import app.log.AdLog
import app.util.text.StringDecoder
import kotlin.jvm.internal.Ref

// Restarts the embedded ad of a container right away, reporting a failure when it cannot be refreshed.
class ForcedRefreshTask(
    val activity: LangUpdateHandler,
    val layout: FrameLayout
) : () -> Unit {
    override fun invoke() {
        val context = activity
        val adContainer = layout
        val engine = SuperAd.instance
        if (engine == null) {
            // Without an engine nothing can be refreshed, so the handler gets the failure and the
            // task ends.
            context.onLanguageUpdate(DeepThinkButtonView.Play2Store(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())))
            return
        }
        val forcedRefreshes = engine!!.forcedRefreshes
        val embeddedManager = engine!!.embeddedContainers
        // When the container hosts an overlay, its anchor is the key the load flow used.
        val controls = engine!!.overlays.get(adContainer) as CollapseOverlay?
        val container = controls?.anchorView ?: adContainer
        // Requests and ad views are keyed by the resolved container, while visibility below is
        // read with the original layout.
        val request = embeddedManager.requests.get(container)
        val sceneKey = request?.sceneId
        // Refresh is refused when there is no request, when its formats lack REFRESHABLE, or when
        // the shown view reports NON_REFRESHABLE.
        if (request == null || !request.formats.contains(AdFormat.REFRESHABLE) || embeddedManager.adViews.get(container)?.getFormat() == AdFormat.NON_REFRESHABLE) {
            context.onLanguageUpdate(DeepThinkButtonView.Play2Store(if (request == null) StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) else StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())))
            return
        }
        val adView = embeddedManager.adViews.get(container)
        if (adView == null) {
            context.onLanguageUpdate(DeepThinkButtonView.Play2Store(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())))
            return
        }
        // The earlier forced refresh, load job and refresh job for this container are cancelled
        // and removed, so only the new load delivers into it.
        forcedRefreshes.remove(container)?.cancel(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        embeddedManager.loadJobs.remove(container)?.cancel()
        embeddedManager.refreshJobs.remove(container)?.cancel()
        val visibility = embeddedManager.visibilityStates.get(adContainer)
        if (sceneKey != null) engine!!.refreshScene(sceneKey) else engine!!.stopRefresh()
        // The callback is built before the load exists, so it gets a Ref that is filled right
        // after construction.
        val completionRef = Ref.ObjectRef<CancellableLoad>()
        val completion = CancellableLoad(
            scope = engine!!.scope,
            flow = ParseOrCheckTask(engine!!, container, request, adContainer, visibility, adView, 1),
            callback = ForcedRefreshCallback(engine!!, container, completionRef, request, adView, context)
        )
        completionRef.element = completion
        forcedRefreshes.put(container, completion)
        AdLog.core.debug("embedded forced refresh start scene=" + sceneKey + ", timeoutMs=3000")
        // The job starts only after the Ref is set and the load is registered, so the callback
        // never sees an empty reference.
        completionRef.element!!.job.start()
    }
}
