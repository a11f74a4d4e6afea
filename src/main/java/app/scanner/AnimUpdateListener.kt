/*
 * Uses one listener per view with its branch fixed at construction.
 */
package app.scanner

import android.animation.ValueAnimator
import android.view.View

import com.nornezo.lorvetix.widget.ScannerView

// 属性动画更新监听器：kind=0 时重绘 ScannerView，其他 kind 时把动画值设为 View 的背景色。
class AnimUpdateListener(val instance: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                animation.animatedValue as Int
                (instance as ScannerView).invalidate()
            }
            else -> {
                // The animator must produce Int values, e.g. from ValueAnimator.ofArgb, or this
                // cast throws.
                val color = animation.animatedValue as Int
                instance.setBackgroundColor(color)
            }
        }

    }
}
