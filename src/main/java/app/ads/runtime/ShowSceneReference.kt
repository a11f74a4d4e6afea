package app.ads.runtime

import ad.engine.AdEngine
import ad.engine.ApplyConfigJob
import kotlinx.coroutines.launch

// Launches the scene job for the given scene id on the engine's scope.
class ShowSceneReference(
    private val receiver: AdEngine
) : (String, Function2<*, *, *>) -> Unit {

    override fun invoke(sceneId: String, Function2: Function2<*, *, *>) {
        receiver.scope.launch(block = ApplyConfigJob(sceneId, receiver, Function2, null))
    }
}
