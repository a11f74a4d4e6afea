package com.nornezo.lorvetix.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.nornezo.lorvetix.R
import app.util.text.StringDecoder
import kotlin.math.roundToInt

/**
 * Moves tagged AdChoices views in the parent out of the way of views they would overlap.
 *
 * When attached, the parent's hierarchy is walked (skipping the overlay container) and every
 * view with the AdChoices tag is collected together with its original marginEnd. On every
 * pre-draw the overlay (R.id.cg) is aligned with the extra container (R.id.cb) and brought
 * to the front, then each collected view's marginEnd is increased so it clears the overlay
 * (when it has visible content) and the web view (R.id.ca, when shown). The larger required
 * shift wins. When detached, all margins are restored.
 */
class NativeAdChoicesLayoutObserver(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs), ViewTreeObserver.OnPreDrawListener {

    /**
     * A tagged view whose marginEnd is its [originalEndMargin] plus [extra].
     */
    data class Target(val view: View, val originalEndMargin: Int, var extra: Int = 0)

    private val targets = mutableListOf<Target>()

    /** Horizontal gap kept between a shifted target and the view it would overlap. */
    private val gapPx = (4 * resources.displayMetrics.density).roundToInt()

    private var observer: ViewTreeObserver? = null

    private val containerRect = Rect()
    private val overlayRect = Rect()
    private val parentLocation = IntArray(2)
    private val childLocation = IntArray(2)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collectTargets(parent as ViewGroup)
        observer = viewTreeObserver.also { it.addOnPreDrawListener(this) }
    }

    private fun collectTargets(parent: ViewGroup) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.tag == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                val margin = (child.layoutParams as ViewGroup.MarginLayoutParams).marginEnd

                val target = Target(
                    view = child, originalEndMargin = margin
                )

                targets.add(target)
            } else if (child is ViewGroup && child.id != R.id.cg) {
                collectTargets(child)
            }
        }
    }

    override fun onDetachedFromWindow() {
        observer?.takeIf { it.isAlive }?.removeOnPreDrawListener(this)
        observer = null
        targets.forEach { updateMargin(it, 0) }
        targets.clear()
        super.onDetachedFromWindow()
    }

    override fun onPreDraw(): Boolean {
        val root = parent as? ViewGroup ?: return true
        val overlay: ViewGroup? = root.findViewById(R.id.cg)
        val extraContainer = root.findViewById<View>(R.id.cb)

        var detachedViewActive = false

        if (overlay != null && overlay.parent == root) {
            // Align the overlay's top with the extra container's padded top edge.
            if (extraContainer != null) {
                computeRelativeRect(root, extraContainer, containerRect)
                val topSafeStart = containerRect.top + extraContainer.paddingTop

                val currentTop = overlay.top
                overlay.translationY = (topSafeStart - currentTop).toFloat()
            }

            var maxZ = 0f
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child !== overlay) maxZ = maxOf(maxZ, child.z)
            }
            if (overlay.z <= maxZ) {
                overlay.z = maxZ + resources.displayMetrics.density
            }
            if (root.getChildAt(root.childCount - 1) !== overlay) overlay.bringToFront()

            detachedViewActive = hasVisibleContent(overlay)
        }

        val web = root.findViewById<View>(R.id.ca)?.takeIf { it.isShown && it.alpha > 0f }

        val rtl = root.layoutDirection == View.LAYOUT_DIRECTION_RTL

        var pending = false
        targets.forEach { target ->
            val view = target.view
            val extraRequiredShift = when {
                !view.isShown -> 0 // gone is like not there
                else -> {
                    computeRelativeRect(root, view, containerRect)
                    val start = when {
                        rtl -> containerRect.left - target.extra
                        else -> containerRect.right + target.extra
                    }
                    var shift = when {
                        !detachedViewActive -> 0
                        else -> {
                            computeRelativeRect(root, overlay!!, overlayRect)
                            computeShift(
                                targetRect = containerRect,
                                anchoredStartEdge = start,
                                rect = overlayRect,
                                rtl = rtl,
                            )
                        }
                    }
                    if (web != null) {
                        computeRelativeRect(root, web, overlayRect)
                        shift = maxOf(shift, computeShift(
                            targetRect = containerRect,
                            anchoredStartEdge = start,
                            rect = overlayRect,
                            rtl = rtl,
                        ))
                    }
                    shift
                }
            }
            if (updateMargin(target, extraRequiredShift)) pending = true
        }
        return !pending
    }

    private fun updateMargin(target: Target, margin: Int): Boolean {
        return when {
            target.extra == margin -> false
            else -> {
                val params = target.view.layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd = target.originalEndMargin + margin
                target.extra = margin
                target.view.layoutParams = params
                return true
            }
        }
    }

    private fun computeShift(
        targetRect: Rect,
        anchoredStartEdge: Int,
        rect: Rect,
        rtl: Boolean,
    ): Int {
        val tTop = targetRect.top
        val tBottom = targetRect.bottom
        val bTop = rect.top
        val bBottom = rect.bottom
        val tangentEdge = if (rtl) rect.right else rect.left
        if (tBottom > bTop && tTop < bBottom) {
            val shift = if (rtl) tangentEdge + gapPx - anchoredStartEdge
            else anchoredStartEdge - tangentEdge + gapPx

            if (shift >= 0) {
                return shift
            }
        }

        return 0
    }

    private fun computeRelativeRect(root: ViewGroup, view: View, rect: Rect) {
        root.getLocationInWindow(parentLocation)
        view.getLocationInWindow(childLocation)
        val left = childLocation[0] - parentLocation[0]
        val top = childLocation[1] - parentLocation[1]
        val width = view.width
        val height = view.height
        rect.set(left, top, left + width, top + height)
    }

    companion object {

        /**
         * @return true for a shown view with any visible content (drawn pixels, drawable, or text).
         */
        private fun hasVisibleContent(view: View): Boolean {
            if (!view.isShown || view.alpha <= 0f || view.width <= 0 || view.height <= 0) return false
            return when (view) {
                is ImageView -> view.drawable != null
                is TextView -> view.text.isNotEmpty() || view.compoundDrawables.any { it != null }
                is ViewGroup -> (0 until view.childCount).any { hasVisibleContent(view.getChildAt(it)) } ||
                    (view.id != R.id.cg && (!view.willNotDraw() || view.background != null))
                else -> true
            }
        }
    }
}
