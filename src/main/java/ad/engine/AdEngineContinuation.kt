/*
 * Passes a finished platform load result to the caller's listener, then hands the same arguments
 * on to AdEngine.finishLoad.
 */
package ad.engine

import ads.platform.LoadResult
import androidx.work.impl.s_2
import app.config2.AdUnitConfig
import kotlin.jvm.internal.Ref

 fun runAdEngineContinuation(
    callback: LoadListener,
    result: LoadResult,
    handled: Ref.BooleanRef,
    engine: AdEngine,
    group: AdGroup,
    workTask: s_2,
    unitKey: String,
    startedAt: Long,
    candidate: AdUnitConfig,
    index: Int,
    entry: LoadTicket
) {
    // Success maps to (true, null), and a Failure passes false with its reason; the listener runs
    // before finishLoad does.
    callback.invoke(
        result is LoadResult.Success,
        (result as? LoadResult.Failure)?.reason
    )
    AdEngine.finishLoad(handled, engine, group, workTask, unitKey, startedAt, candidate, index, entry, result)
}
