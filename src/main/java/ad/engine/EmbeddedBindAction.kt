/*
 * Binds an embedded ad slot to a container for a lifecycle owner. It rejects destroyed owners and,
 * once engine init has finished, scenes without usable formats. It then decides whether the
 * container starts hidden, registers an EmbeddedBinding and a lifecycle observer with
 * engine.embedded, and resumes the slot at once only if the owner is already RESUMED. Both early
 * exits cancel the pending banner for bannerId when one is given.
 */
package ad.engine

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import api.AdCallback
import api.AdFormat
import app.util.text.StringDecoder
import logging.AdLog

class EmbeddedBindAction(
    val lifecycleOwner: LifecycleOwner,
    val bannerId: String?,
    val engine: AdEngine,
    val sceneName: String,
    val container: ViewGroup,
    val adUnitId: String,
    val requestId: String,
    val bindCallback: AdCallback,
) : () -> Unit {

    override fun invoke() {
        // A destroyed owner will not move to another state, so the pending banner is cancelled and
        // nothing is registered.
        if (lifecycleOwner.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            bannerId?.let { engine.cancelBanner(it) }
            return
        }

        val scene = engine.config.scenes[sceneName]
        val sceneFormats = scene?.let { AdEngine.formatsOf(it) }.orEmpty()
        // Format checks run only once initJob has completed; until then a missing scene or format
        // does not block binding, and the container starts hidden.
        val allowInitWait = engine.initJob.isCompleted
        // A mismatch is an unknown scene, a scene with no formats, or a banner request whose scene
        // does not list BANNER.
        val formatMismatch = scene == null ||
            sceneFormats.isEmpty() ||
            (bannerId != null && !sceneFormats.contains(AdFormat.BANNER))
        if (allowInitWait && formatMismatch) {
            bannerId?.let { engine.cancelBanner(it) }
            val reason = if (scene == null) {
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            }
            AdLog.Logger2.error("lifecycle embedded bind failed scene=$sceneName, container=${container.javaClass.simpleName}, reason=$reason")
            return
        }

        val initiallyHidden: Boolean
        if (engine.initJob.isCompleted) {
            val banner = if (sceneFormats.contains(AdFormat.EMBEDDED) && scene != null) {
                scene.embedded?.applyTo(engine.config.global.templates)?.banner
            } else {
                null
            }
            // A banner whose size, or declared expanded size, has no value stays hidden and is not refreshed.
            if (banner != null &&
                (banner.size.value == null || (banner.expandedSize != null && banner.expandedSize.value == null))
            ) {
                initiallyHidden = true
            } else {
                // The unit is refreshed only on this path, so a hidden start never triggers a
                // refresh here.
                engine.refreshUnit(scene, sceneFormats)
                initiallyHidden = false
            }
        } else {
            initiallyHidden = true
        }

        val embeddedAdHost = engine.embedded
        // Any earlier binding for this container is released before the new one replaces it in
        // embeddedStates.
        embeddedAdHost.release(container, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
        val binding = EmbeddedBinding(
            lifecycleOwner = lifecycleOwner,
            sceneName = sceneName,
            adUnitId = adUnitId,
            requestId = requestId,
            binder = bindCallback,
            delayKey = bannerId,
            initiallyHidden = initiallyHidden,
        )
        val observer = EmbeddedLifecycleObserver(embeddedAdHost, container)
        binding.observer = observer
        embeddedAdHost.embeddedStates[container] = binding
        embeddedAdHost.observeContainer(container)
        // INVISIBLE keeps the container's layout space for a hidden start; otherwise GONE removes
        // it from layout.
        container.visibility = if (initiallyHidden) View.INVISIBLE else View.GONE
        // The observer is added after the binding is stored, so any state events it receives
        // straight away find the entry in embeddedStates.
        lifecycleOwner.lifecycle.addObserver(observer)
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            embeddedAdHost.resume(container)
        } else {
            AdLog.Logger2.info(
                "lifecycle embedded bound scene=$sceneName, container=${container.javaClass.simpleName}, " +
                    "state=${lifecycleOwner.lifecycle.currentState}, action=await_resume"
            )
        }
    }
}
