/*
 * Takes a platform LoadResult and continues handling it in a new coroutine on the engine's scope.
 * The result and every captured request field go to AdEngineContinuation. invoke does no work with
 * the result itself and returns once the coroutine is launched.
 */
package ad.engine

import androidx.work.impl.s_2
import app.config2.AdUnitConfig
import kotlinx.coroutines.launch
import ads.platform.LoadResult
import kotlin.jvm.internal.Ref

class AdRequestLauncher(
    val engine: AdEngine,
    val listener: LoadListener,
    val cancelled: Ref.BooleanRef,
    val request: AdGroup,
    val executor: s_2,
    val placement: String,
    val timeoutMs: Long,
    val config: AdUnitConfig,
    val attempt: Int,
    val ticket: LoadTicket
) : Function1<LoadResult, Unit> {
    override fun invoke(
        result: LoadResult
    ) {
        // The cancelled flag is passed along by reference and is not checked here.
        engine.scope.launch(
            block = AdEngineContinuation(
                listener = listener,
                result = result,
                cancelled = cancelled,
                engine = engine,
                request = request,
                executor = executor,
                placement = placement,
                timeoutMs = timeoutMs,
                config = config,
                attempt = attempt,
                ticket = ticket
            )
        )
    }
}
