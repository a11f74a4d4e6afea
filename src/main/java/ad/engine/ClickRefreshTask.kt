/*
 * Runs after an ad click, on the engine's queue. It first checks that the container still shows
 * this exact ad, then reports the click and refreshes that format. If the click cap is exceeded it
 * releases the embedded ad, either through the container's collapse overlay or through the
 * embedded manager. Otherwise it arms a click refresh for the container once, when embedded ads
 * are enabled and a request exists.
 */
package ad.engine

import adlog.AdLog
import adtype.AdEventType
import adtype.AdFormat
import android.view.ViewGroup
import app.util.text.StringDecoder

/**
 * 广告被点击后执行。
 * 确认容器仍持有该广告后上报点击并刷新对应格式；超过点击上限时释放内嵌广告，
 * 否则在开启内嵌刷新时为容器标记点击刷新。
 */
internal class ClickRefreshTask(
    private val owner: AdEngine,
    private val container: ViewGroup,
    private val slot: CachedAd,
    private val sceneId: String,
    private val placement: String,
    private val tag: String,
) : () -> Unit {
    override fun invoke() {
        // Identity comparison: a click from an ad that has since been replaced in this container
        // is ignored entirely, with no report or refresh.
        if (owner.embeddedManager.adViews[container] !== slot.ad) return
        owner.loadTracker.onClick(slot.config.format)
        owner.clearPending()
        owner.eventDispatcher.dispatchClick(
            instanceId = slot.instanceId,
            sceneId = sceneId,
            placement = placement,
            tag = tag,
            adCacheKey = slot.ad.cacheKey(),
            format = slot.config.format,
        )
        owner.refreshFormat(slot.config.format)
        // recordClick returns true when this ad has gone over the cap named by clickCapKey, which
        // selects the release path below.
        val clickLimit = owner.clickLimiter.recordClick(owner.adConfig.global.clickCapKey, slot.ad)
        if (clickLimit) {
            val message = "ad object click limit exceeded ad=${slot.instanceId}" +
                ", cap=${owner.adConfig.global.clickCapKey}, action=release_embedded"
            AdLog.e(message)
            owner.eventDispatcher.dispatchWithExtras(
                sceneId,
                placement,
                tag,
                slot.config.format,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            // A container with a collapse overlay is released through its controller rather than
            // directly, so the overlay can tear down its own state.
            val overlay = owner.overlays[container]
            if (overlay != null) {
                overlay.controller.trigger(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                owner.embeddedManager.release(container, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // Returning here skips click refresh arming for an ad that was just released.
            return
        }
        if (!owner.adConfig.global.embeddedEnabled) return
        val request = owner.embeddedManager.requests[container] ?: return
        val currentView = owner.embeddedManager.adViews[container]
        // Native ads from the AdMob platform only log a message and are never armed for click
        // refresh.
        if (currentView != null &&
            currentView.format == AdFormat.NATIVE &&
            currentView.platform == AdEventType.ADMOB
        ) {
            val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdLog.i(name)
            return
        }
        // The set makes arming happen once per container, so repeated clicks do not log again.
        if (container !in owner.embeddedManager.clickRefreshArmed) {
            owner.embeddedManager.clickRefreshArmed += container
            val formats = request.formats.map { it.key }
            val view = container.javaClass.simpleName
            val message = "embedded click refresh armed formats=$formats, container=$view" +
                ", action=wait_until_page_visible"
            AdLog.d(message)
        }
    }
}
