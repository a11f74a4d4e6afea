/*
 * Keeps a collapsible overlay positioned over a parent container and drives an AdWaitBudget
 * controller with the current visibility and layout state. Construction registers a pre-draw
 * listener on the parent, and update runs as the layout check. While showing is possible, nothing
 * is loading and intervalMs is positive, update polls itself every 250 ms through a single
 * coroutine job. dismiss is the one-way shutdown: it stops polling, unregisters the listener,
 * disables the controller and detaches the views.
 */
package ad.engine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.config2.NativeCollapseConfig
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.ImportTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CollapseOverlay(
    val parent: ViewGroup,
    val activity: Activity,
    adUnitId: String,
    val config: NativeCollapseConfig,
    val scope: CoroutineScope,
    listItem: ListItem,
    val isEnabled: ImportTask,
    overlayManager: NativeExpandTask,
    val onDismiss: AdEngine.ErrorHandler,
) {
    var overlayView: FrameLayout? = null
    var anchorView: FrameLayout? = null
    /**
     * Once true it stays true. update, dismiss and canShow all check it first.
     */
    var destroyed = false
    var updateJob: Job? = null

    /**
     * Filled with the parent's screen position, not the anchor's, despite the name.
     */
    val anchorLocation = IntArray(2)
    val overlayLocation = IntArray(2)

    val controller = AdWaitBudget(
        intervalMs = config.intervalMs,
        listItem = listItem,
        overlayManager = ValidatorAdapter(overlayManager, this),
        preloadHandler = androidx.work.impl.model.c1_2(this, 1),
    )

    val preDrawListener = MainPageRunnable(this)

    /**
     * Removed again only in dismiss.
     */
    init {
        parent.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    fun canShow(): Boolean {
        return !destroyed && isEnabled()
    }

    /**
     * Repeated calls do nothing because destroyed is set first.
     */
    fun dismiss() {
        if (destroyed) return
        destroyed = true
        updateJob?.cancel()
        // A ViewTreeObserver that is no longer alive throws when used, so removal is skipped in
        // that case.
        if (parent.viewTreeObserver.isAlive) {
            parent.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
        // The controller is triggered before being disabled, so the trigger still takes effect.
        controller.trigger(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        controller.disabled = true
        // onDismiss fires only if an overlay view exists, and it must run before detachView clears
        // overlayView.
        if (overlayView != null) {
            onDismiss.invoke(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        detachView()
    }

    fun detachView() {
        anchorView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        overlayView = null
        anchorView = null
        // Restores the parent's first child, which update hides while an overlay exists.
        parent.getChildAt(0)?.visibility = View.VISIBLE
    }

    fun update() {
        if (destroyed) return

        val canShow = canShow()

        // 获取 Activity 内容视图
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        // 检查 contentView 是否就绪
        val contentReady = contentView != null &&
                contentView.isAttachedToWindow &&
                !contentView.isLayoutRequested &&
                contentView.width > 0 &&
                contentView.height > 0

        // 检查 parent 容器是否就绪
        val parentReady = !parent.isLayoutRequested &&
                parent.width > 0 &&
                parent.height > 0

        // The layout counts as stable only when both the content view and the parent are attached
        // or laid out with nonzero size.
        val layoutStable = contentReady && parentReady

        controller.update(enabled = canShow, layoutStable = layoutStable)

        // Rechecked after controller.update, so layout work stops if the overlay was destroyed
        // during that call.
        if (destroyed) return

        anchorView?.visibility = if (canShow) View.VISIBLE else View.INVISIBLE
        parent.getChildAt(0)?.visibility = if (overlayView == null) View.VISIBLE else View.INVISIBLE

        val overlay = overlayView
        val anchor = anchorView
        if (overlay != null && anchor != null && anchor.width > 0 && anchor.height > 0) {
            parent.getLocationOnScreen(anchorLocation)
            anchor.getLocationOnScreen(overlayLocation)

            // The overlay never gets wider than the parent or the anchor; its height is at most
            // the anchor's.
            val overlayWidth = minOf(parent.width, anchor.width)
            overlay.measure(
                View.MeasureSpec.makeMeasureSpec(overlayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(anchor.height, View.MeasureSpec.AT_MOST),
            )

            // Offsets are parent position minus anchor position. Example: parent and anchor both
            // at y=100, parent height 300, anchor height 500, overlay 120 tall: dy = 300 + 0 - 120
            // = 180, cap 500 - 120 = 380, so dy is 180 and the overlay's bottom meets the parent's
            // bottom.
            val dx = (anchorLocation[0] - overlayLocation[0]).coerceAtMost(anchor.width - overlayWidth)
            // 让浮层底边与容器底边对齐，但不超出锚点范围
            val dy = (parent.height + (anchorLocation[1] - overlayLocation[1]) - overlay.measuredHeight)
                .coerceAtMost(
                    (anchor.height - overlay.measuredHeight).takeIf { it >= 0 } ?: 0,
                )

            val lp = overlay.layoutParams as FrameLayout.LayoutParams
            if (lp.width != overlayWidth) {
                lp.width = overlayWidth
                overlay.layoutParams = lp
            }

            overlay.translationX = dx.toFloat()
            overlay.translationY = dy.toFloat()
        }

        // Polling stops when showing is impossible, the controller is loading, or the interval is
        // disabled.
        if (!canShow || controller.isLoading || config.intervalMs <= 0) {
            updateJob?.cancel()
            updateJob = null
            return
        }

        if (updateJob == null) {
            // Clearing updateJob before calling update lets that call schedule the next poll, and
            // the null check keeps at most one job pending.
            updateJob = scope.launch {
                delay(250)
                updateJob = null
                update()
            }
        }
    }
}
