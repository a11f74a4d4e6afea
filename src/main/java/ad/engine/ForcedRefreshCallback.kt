/*
 * Handles the result of a forced refresh of an embedded container. If the load it tracked is still
 * the one registered for that container, it removes that load and, when the same scene still owns
 * the attached container, restores the embed. It then logs and passes the result to the handler.
 */
package ad.engine

import ads.platform.LoadPlan
import android.view.ViewGroup
import com.nornezo.lorvetix.activity.LangUpdateHandler
import kotlin.jvm.internal.Ref
import logging.AdLog
import model.RefreshResult

class ForcedRefreshCallback(
    private val engine: AdEngine,
    private val container: ViewGroup,
    private val previous: Ref.ObjectRef<Any?>,
    private val scene: EmbeddedRequest,
    private val ad: LoadPlan,
    private val callback: LangUpdateHandler
) : (RefreshResult) -> Unit {
    override fun invoke(result: RefreshResult) {
        val client = engine.embedLoads
        val embedded = engine.embeddedContainers
        val request = container
        // Identity check: a newer load registered for this container after this one started must
        // not be removed by this late callback.
        if (client[request] === previous.element) {
            client.remove(request)

            // Restoring only when the scene is the same object and the container is attached
            // avoids reviving an embed that was replaced or detached.
            if (embedded.requests[request] === scene && engine.isContainerAttached(request)) {
                engine.restoreEmbed(request, scene)
            }
        }

        AdLog.embed.info("embedded forced refresh completed scene=${scene.sceneId}, result=$result, retainedPrevious=${embedded.adViews[request] === ad}")
        // The handler is notified whatever the checks above decided.
        callback.onLanguageUpdate(result)
    }
}
