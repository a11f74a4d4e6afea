/*
 * Shared map of web fullscreen launches keyed by string, safe for concurrent access.
 */
package app.fullscreen

import java.util.concurrent.ConcurrentHashMap

object FullscreenWebLaunchRegistry {
    @JvmField
    val launches = ConcurrentHashMap<String, FullscreenWebLaunch>()
}
