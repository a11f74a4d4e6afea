/*
 * Contract that each ad network adapter implements. It names its event type and supported formats,
 * and initializes asynchronously with a Result callback. It also accepts a host listener and
 * plugin settings, loads ads for a PlatformLoadRequest in three ways, and releases them per
 * request.
 */
package ads.platform

import ad.engine.AdEngine
import adhost.LoadListener
import admodel.AdEventType
import admodel.AdFormat
import com.nornezo.lorvetix.AndroidApplication
import com.soltanor.superad.gma.GmaPlugin

interface PlatformBridge {
    val platform: AdEventType
    val formats: Set<AdFormat>
    fun init(application: AndroidApplication, callback: (Result<Unit>) -> Unit)
    fun setHost(listener: LoadListener)
    fun onInit(init: PluginInit)
    fun load(request: PlatformLoadRequest, callback: (LoadResult) -> Unit)

    fun loadAd(request: PlatformLoadRequest, callback: AdEngine.PreloadContext)

    fun createLoader(request: PlatformLoadRequest): GmaPlugin.PreloadedAd?

    fun release(request: PlatformLoadRequest)
}
