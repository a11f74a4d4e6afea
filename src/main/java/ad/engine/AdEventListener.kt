/*
 * Turns platform ad callbacks into tasks for one ad slot and hands each one to AdEngine through
 * enqueue, never running the work inline. The container, scene, placement, tag, callback and slot
 * given at construction are captured into every task. Load and failure wrap only the callback,
 * while show, click and revenue build dedicated task objects.
 */
package ad.engine

import adsource.PlatformAdListener
import adtype.AdCallback
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * 把平台广告事件转成 AdEngine 队列中的任务：加载、失败、展示、点击与收益。
 */
internal class AdEventListener(
    private val container: ViewGroup,
    private val sceneId: String,
    private val placement: String,
    private val tag: String,
    private val loadedFlag: Ref.BooleanRef,
    private val shownFlag: Ref.BooleanRef,
    private val listener: AdCallback,
    private val owner: AdEngine,
    private val slot: CachedAd,
) : PlatformAdListener {
    /**
     * Load and failure tasks receive just the callback, not the slot or container.
     */
    override fun onLoaded() = owner.enqueue(
        com.unity3d.services.core.di.x0_2(listener),
    )

    override fun onFailed() = owner.enqueue(
        com.unity3d.services.core.di.p3_2(listener),
    )

    /**
     * The impression task receives the shared loaded and shown flags, so its changes are visible
     * to other holders of the same refs.
     */
    override fun onShow() {
        owner.enqueue(
            ImpressionAction(
                container,
                sceneId,
                placement,
                tag,
                loadedFlag,
                shownFlag,
                listener,
                owner,
                slot,
            ),
        )
    }

    override fun onClick() {
        owner.enqueue(
            ClickRefreshTask(
                owner,
                container,
                slot,
                sceneId,
                placement,
                tag,
            ),
        )
    }

    override fun onRevenue(
        revenue: Double?,
        currency: String?,
    ) {
        owner.enqueue(
            RevenueReport(
                owner,
                slot,
                sceneId,
                placement,
                tag,
                revenue,
                currency,
            ),
        )
    }
}
