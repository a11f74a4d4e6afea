/*
 * Adapts a load-result callback into a coroutine launch: each delivered LoadResult is handed, with
 * every captured request field, to a new LoadResultCallback that runs on engine.scope.
 */
package ad.engine

import ads.platform.LoadResult
import api.EmbedOptions
import app.config2.AdUnitConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Receives a finished load result and launches [LoadResultCallback] on the engine's scope to handle it.
 */
class AdLoadCallback2(
    val engine: AdEngine,
    val listener: LoadTimeoutHandler,
    val cancelledFlag: Ref.BooleanRef,
    val ticket: AdGroup,
    val adSize: AdUnitConfig,
    val adType: Int,
    val bidOptions: EmbedOptions?,
    val onComplete: () -> Unit,
    val embedTicket: LoadTicket?,
    val timeoutMillis: Long,
) : (LoadResult) -> Unit {
    override fun invoke(result: LoadResult) {
        // invoke returns as soon as the coroutine is scheduled; cancelledFlag is a Ref object
        // passed by reference, so changes made to it before or during the launched block are
        // visible there.
        engine.scope.launch(
            block = LoadResultCallback(
                listener,
                result,
                cancelledFlag,
                engine,
                ticket,
                adSize,
                adType,
                bidOptions,
                onComplete,
                embedTicket,
                timeoutMillis,
            ),
        )
    }
}
