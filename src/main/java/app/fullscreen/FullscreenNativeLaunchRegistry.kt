/*
 * Shared map of native fullscreen launches keyed by string, safe for concurrent access.
 */
package app.fullscreen

import java.util.concurrent.ConcurrentHashMap

object FullscreenNativeLaunchRegistry {
    @JvmField
    val launches = ConcurrentHashMap<String, FullscreenNativeLaunch>()
}
