/*
 * Keeps ad unit IDs per event type in insertion order, and at construction derives a plugin
 * package prefix from SuperAd's package.
 */
package ads.platform

import admodel.AdEventType
import dramerex.da_2
import com.nornezo.lorvetix.AndroidApplication
import com.soltanor.superad.SuperAd

class PluginRegistry(
    val app: AndroidApplication,
    val init: PluginInit) {
    val pluginPackage: String
    val loaded = LinkedHashMap<AdEventType, AdUnitIds>()

    init {
        // 取 SuperAd 所在的包名，拼接 ".plugin." 作为插件包前缀
        var rootSegment = SuperAd::class.java.name
        // For "com.soltanor.superad.SuperAd" this keeps "com.soltanor.superad"; a name with no dot
        // is kept whole.
        val dotIdx = rootSegment.lastIndexOf('.')
        if (dotIdx != -1) rootSegment = rootSegment.substring(0, dotIdx)
        pluginPackage = da_2.c(rootSegment, ".plugin.")
    }

    /**
     * Returns null when no entry exists for the type.
     */
    fun findResult(eventType: AdEventType): AdUnitIds? {
        return loaded[eventType]
    }
}
