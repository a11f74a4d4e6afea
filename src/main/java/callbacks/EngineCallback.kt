package callbacks

import ad.engine.AdEngine
import admodel.FetchResult
import logging.AdLog

/** Hands the first result of the remote ad config to the engine: a failed one keeps the default config in force. */
class EngineCallback(@JvmField val engine: AdEngine, @JvmField val kind: Int) : (FetchResult) -> Unit {
    override fun invoke(result: FetchResult) {
        AdLog.info("config initial result=$result")
        if (result != FetchResult.APPLIED) engine.reportConfigFailure(result.name)
        engine.refresh(false)
    }
}
