/*
 * Runs a deferred action chosen by the kind number. Kind 0 forwards a parser, a context and a
 * boolean holder to a static helper. Any other kind records how one ad platform's initialisation
 * ended on the engine: the platform leaves the initialising set and joins either the failed set or
 * the ready set, and the result is logged.
 */
package app.callbacks

import ads.AdEngine
import ad.engine.EngineRefreshAction
import com.inmobi.media.ph0
import coroutines.CoroutineLauncher
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import logging.AdLog
import org.xmlpull.v1.XmlPullParser
import platforms.AdEventType
import results.ResultHolder

class PlatformInitAction(
    val owner: Any?,
    val platform: Any?,
    val kind: Int,
    val result: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ph0.a(
                owner as XmlPullParser,
                platform as ph0,
                result as Ref.BooleanRef,
            )
            else -> {
                val engine = owner as AdEngine
                val platform = platform as AdEventType
                val result = result
                engine.initializingPlatforms.remove(platform)
                if (result is ResultHolder.Failure) {
                    engine.failedPlatforms.add(platform)
                    AdLog.error("platform initialize failed platform=${platform.name}, error=${ResultHolder.exceptionOf(result)?.message}")
                } else {
                    engine.failedPlatforms.remove(platform)
                    engine.readyPlatforms.add(platform)
                    AdLog.info("platform initialize success platform=${platform.name}")
                    if (engine.options.enabled && engine.isReady()) {
                        // A refresh is launched only when the options allow it and the engine
                        // reports ready after this platform has joined the ready set.
                        CoroutineLauncher.launch(engine.scope, null, null, EngineRefreshAction(engine, null), 3)
                    }
                }
                Unit
            }
        }
    }
}
