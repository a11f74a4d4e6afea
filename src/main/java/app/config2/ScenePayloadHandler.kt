/*
 * Function object that takes a fetch result and hands it, with its fixed delay, source and store,
 * to the owner's handler inside a coroutine.
 */
package app.config2

import admodel.ConfigTraffic
import kotlinx.coroutines.launch

/**
 * 收到 payload 時，在 owner 的 scope 中啟動協程處理。
 */
internal class ScenePayloadHandler(
    private val owner: SuperAdConfigProvider,
    private val delayMs: Long,
    private val source: ConfigTraffic,
    private val scene: TrafficStore
) : (SuperAdConfigProvider.FetchResult) -> Unit {

    override fun invoke(payload: SuperAdConfigProvider.FetchResult) {
        // invoke returns at once and the handling runs asynchronously; if the owner's scope is
        // already cancelled, the handling does not run.
        owner.scope.launch {
            owner.handleFetchResult(delayMs, source, payload, scene)
        }
    }
}
