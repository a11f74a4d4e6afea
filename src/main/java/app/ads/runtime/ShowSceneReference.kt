package app.ads.runtime

import ad.engine.AdEngine
import ad.engine.ApplyConfigJob
import kotlinx.coroutines.launch

// Launches the job that applies a raw config to the engine, on the engine's scope.
class ShowSceneReference(
    private val receiver: AdEngine
) : (String, (Boolean, String?) -> Unit) -> Unit {

    override fun invoke(sceneId: String, Function2: (Boolean, String?) -> Unit) {
        receiver.scope.launch { ApplyConfigJob(this, sceneId, receiver, Function2).run() }
    }
}
