/*
 * Tries to expand a collapsed overlay into a native ad shown in a new host layered over the
 * activity's content area. invoke first checks that the overlay is still registered for its
 * container, that the native format is enabled, and that the container already shows an embedded
 * ad. It then picks the best expandable, platform-allowed native candidate. With a host built, the
 * old container's jobs are cancelled, the request is copied to the new container and showAd runs.
 * True is returned only when the expanded ad is verified as displayed.
 */
package ad.engine

import ad.log.AdLog
import ad.model.AdFormat
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.text.StringDecoder

/**
 * 原生广告展开：在弹窗宿主中展示最佳候选原生广告。
 */
internal class NativeExpandTask(
    private val overlayManager: AdEngine,
    private val scene: String
) : (CollapseOverlay, String) -> Boolean {
    /**
     * 校验 overlay/native 缓存是否可用，准备弹窗宿主视图，
     * 再把最佳候选原生广告交给嵌入式 showAd 展示。
     */
    override fun invoke(overlay: CollapseOverlay, trigger: String): Boolean {
        val container = overlay.container
        // Identity check: an overlay replaced or removed for this container falls through to the
        // shared skip log at the end.
        if (overlayManager.overlays[container] === overlay) {
            val format = AdFormat.NATIVE
            if (overlayManager.isFormatEnabled(format) && overlayManager.embeddedManager.displayedAds[container] != null) {
                val candidates = overlayManager.selectableCandidates(setOf(format), scene, System.currentTimeMillis(), container)
                val filtered = candidates.filter {
                    // Keeps only ads that report themselves expandable and whose platform and unit
                    // are allowed for the overlay's slot.
                    it.ad.isExpandable() && overlayManager.isPlatformAllowed(overlay.target.slot, it.ad.platform, it.source.unitId)
                }
                val selection = selectBestCandidate(filtered)
                if (selection == null) {
                    val sceneConfig = overlayManager.config.scenes[scene]
                    val reserved = if (sceneConfig != null) overlayManager.reservedCount(sceneConfig) else 0
                    val nativeFormat = AdFormat.NATIVE
                    val loading = overlayManager.loadingRequests(setOf(nativeFormat), scene, container).size
                    // Diagnostics only; without a scene config, ready falls back to the unfiltered
                    // candidate count.
                    val ready = if (sceneConfig != null) {
                        overlayManager.readyCandidates(sceneConfig, setOf(nativeFormat), System.currentTimeMillis())
                            .count { AdEngine.canShowIn(it.ad, container) }
                    } else {
                        candidates.size
                    }
                    // Three reasons are told apart: candidates existed but were all filtered out,
                    // ready ads exist while some are reserved, or neither.
                    val reason = if (candidates.isNotEmpty()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else if (ready > 0 && reserved > 0) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    AdLog.logger.debug(
                        "native expand skipped scene=$scene, trigger=$trigger, reason=$reason, ready=$ready, selectable=${candidates.size}, loading=$loading, reserved=$reserved, action=keep_collapsed_wait_next_opportunity"
                    )
                    overlayManager.clearScene(scene)
                    return false
                }
                // 在 Activity 内容区上方叠加一个不可见的宿主，宽度与原容器一致
                val host = overlay.container
                val activity = overlay.activity
                val content: ViewGroup? = activity.findViewById<ViewGroup>(android.R.id.content)
                val overlayContainer: FrameLayout? = if (content == null) {
                    null
                } else if (content.width > 0 && content.height > 0 && host.width > 0) {
                    val hostView = FrameLayout(activity)
                    hostView.visibility = View.INVISIBLE
                    // 16 dp in pixels, e.g. 48 px at density 3.0, lifting the host above sibling
                    // views.
                    hostView.elevation = 16 * hostView.resources.displayMetrics.density
                    val contentView = FrameLayout(activity)
                    hostView.addView(contentView, FrameLayout.LayoutParams(host.width, ViewGroup.LayoutParams.WRAP_CONTENT))
                    content.addView(
                        hostView,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                    overlay.hostView = hostView
                    overlay.contentView = contentView
                    // The host was created invisible and the original container's first child is
                    // hidden here, so neither shows at this point.
                    host.getChildAt(0)?.visibility = View.INVISIBLE
                    contentView
                } else {
                    null
                }
                if (overlayContainer == null) {
                    AdLog.logger.error("native expand skipped scene=$scene, trigger=$trigger, reason=overlay_host_unavailable")
                } else {
                    // The inner content view, not the outer host, is the key, matching the
                    // container showAd receives.
                    overlayManager.expandedOverlays[overlayContainer] = overlay
                    // Stops the original container's pending load and refresh so they cannot run
                    // against it during expansion.
                    overlayManager.embeddedManager.loadJobs.remove(container)?.cancel()
                    overlayManager.embeddedManager.refreshJobs.remove(container)?.cancel()
                    val request = overlayManager.embeddedManager.requests[container]
                    if (request != null) {
                        val placement = overlayManager.embeddedPlacement(overlay.target.slot)
                        // The copy is narrowed to native and the slot's embedded placement and is
                        // stored under the new container before showAd runs.
                        overlayManager.embeddedManager.requests[overlayContainer] =
                            request.copy(formats = setOf(AdFormat.NATIVE), placement = placement)
                        overlayManager.showAd(
                            selection.candidate,
                            scene,
                            request.unitConfig,
                            request.layout,
                            overlayContainer,
                            placement,
                            request.listener,
                            AdEngine.ShowOptions(true),
                            selection = selection
                        )
                        // Success needs the new container to show exactly the selected ad while
                        // the overlay stays registered and its session is showing; otherwise the
                        // session fails and the overlay is dismissed.
                        if (overlayManager.embeddedManager.displayedAds[overlayContainer] === selection.candidate.ad &&
                            overlayManager.overlays[container] === overlay && overlay.session.isShowing
                        ) {
                            AdLog.logger.debug("native expanded scene=$scene, trigger=$trigger${selection.candidate.summary}")
                            return true
                        }
                        overlay.session.fail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        overlayManager.dismissOverlay(overlay, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return false
                    }
                    // Without a stored request only the session is failed; no dismiss happens
                    // here.
                    overlay.session.fail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return false
            }
        }
        // Shared skip path; only a disabled format gets the format's own reason.
        val format = AdFormat.NATIVE
        val reason = if (!overlayManager.isFormatEnabled(format)) {
            overlayManager.formatDisabledReason(format)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        AdLog.logger.debug("native expand skipped scene=$scene, trigger=$trigger, reason=$reason")
        return false
    }
}
