package ads.platform

import ad.engine.AdEngine
import com.soltanor.superad.gma.GmaPlugin

interface PlatformBridge {
    fun loadAd(request: PlatformLoadRequest, callback: AdEngine.LoadCallback)

    fun createLoader(request: PlatformLoadRequest): GmaPlugin.PreloadedAd

    fun release(request: PlatformLoadRequest)
}
