/*
 * Holds shape, fill, stroke, corner, gradient, size and state-color settings in mutable fields.
 * createDrawable reads them and builds a new GradientDrawable on each call. Set the fields first:
 * shapeType must always be assigned, gradientType whenever a gradient is drawn, and
 * gradientOrientation for a linear one, or the lateinit read throws. The state argument lets one
 * builder produce a drawable per state.
 */
package ui.shape

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation

class ShapeDrawableBuilder {
    // shape
    lateinit var shapeType: ShapeType

    // solid
    var solidColor = 0

    // stroke
    var strokeWidth = 0
    /**
     * setStroke runs whenever strokeWidth is 0 or more, including the default 0. Only a negative
     * width skips the stroke.
     */
    var strokeColor = 0

    // dash
    var dashWidth // if dashGap>0,means dash style stroke
        = 0f
    var dashGap = 0f

    // corner
    var cornerRadius = 0f
    var radiusTopLeft = 0f
    var radiusTopRight = 0f
    var radiusBottomLeft = 0f
    var radiusBottomRight = 0f

    // gradient
    lateinit var gradientOrientation: GradientOrientation
    /**
     * Setting both startColor and endColor to -1 selects the solid fill from solidColor. Any other
     * pair, including the defaults of 0, draws a gradient.
     */
    var startColor = 0
    var centerColor = 0
    var endColor = 0
    lateinit var gradientType: GradientType

    // size
    var width = 0
    /**
     * setSize runs only when width or height is positive; for example, width 40 and height 0 sets
     * a size of 40 by 0.
     */
    var height = 0

    // stateful drawable
    var pressedColor = 0
    var enabledColor = 0
    var stateful = false
    fun createDrawable(state: Int): GradientDrawable {
        val start = startColor
        val end = endColor
        val drawable = GradientDrawable()
        when (shapeType) {
            ShapeType.RECTANGLE -> drawable.setShape(GradientDrawable.RECTANGLE)
            ShapeType.OVAL -> drawable.setShape(GradientDrawable.OVAL)
            ShapeType.LINE -> drawable.setShape(GradientDrawable.LINE)
            ShapeType.RING -> drawable.setShape(GradientDrawable.RING)
        }

        // 渐变样式
        if (start != -1 || end != -1) {
            // A centerColor of -1 gives two stops. Any other value, including the default 0,
            // becomes the middle stop.
            if (centerColor == -1) drawable.setColors(intArrayOf(start, end)) else drawable.setColors(
                intArrayOf(
                    start,
                    centerColor, end
                )
            )

            when (gradientType) {
                GradientType.LINEAR_GRADIENT -> {
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
                    drawable.setOrientation(
                        when (gradientOrientation) {
                            GradientOrientation.TOP_BOTTOM -> Orientation.TOP_BOTTOM
                            GradientOrientation.TR_BL -> Orientation.TR_BL
                            GradientOrientation.BR_TL -> Orientation.BR_TL
                            GradientOrientation.BL_TR -> Orientation.BL_TR
                            GradientOrientation.BOTTOM_TOP -> Orientation.BOTTOM_TOP
                            GradientOrientation.TL_BR -> Orientation.TL_BR
                            GradientOrientation.LEFT_RIGHT -> Orientation.LEFT_RIGHT
                            GradientOrientation.RIGHT_LEFT -> Orientation.RIGHT_LEFT
                        },
                    )
                }

                GradientType.RADIAL_GRADIENT -> {
                    drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
                    drawable.setGradientRadius(0f)
                }

                GradientType.SWEEP_GRADIENT -> drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT)
            }
            // With level use turned off, the gradient is drawn in full whatever the drawable's
            // level.
            drawable.setUseLevel(false)
        }

        // 纯色样式
        if (start == -1 && end == -1) drawable.setColor(solidColor)

        // 描边样式
        if (strokeWidth >= 0) drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)

        // 圆角样式(rectangle)
        if (shapeType === ShapeType.RECTANGLE) {
            // A non-zero cornerRadius takes priority over the per-corner radii. Those are used
            // only when cornerRadius is 0 and at least one corner is non-zero, and other shapes
            // get no corners.
            if (cornerRadius != 0f) {
                drawable.setCornerRadius(cornerRadius) // 圆角矩形
            } else if (radiusTopLeft != 0f || radiusTopRight != 0f || radiusBottomRight != 0f || radiusBottomLeft != 0f) {
                // The array holds x and y radii for each corner, clockwise from top-left, so each
                // value appears twice. For example, radiusTopLeft 8 with the rest at 0 rounds just
                // the top-left corner.
                drawable.setCornerRadii(
                    floatArrayOf(
                        radiusTopLeft,
                        radiusTopLeft,
                        radiusTopRight,
                        radiusTopRight,
                        radiusBottomRight,
                        radiusBottomRight,
                        radiusBottomLeft,
                        radiusBottomLeft
                    )
                )
            }
        }

        // 大小
        if (width > 0 || height > 0) drawable.setSize(width, height)

        //添加各种状态(selectorState参数)
        if (stateful && state != 0) {
            // This override replaces any solid or gradient fill set above. A negative
            // state_enabled means disabled and clears the fill to transparent 0, while other state
            // values match no branch.
            when (state) {
                -android.R.attr.state_enabled -> drawable.setColor(0)
                android.R.attr.state_enabled -> drawable.setColor(enabledColor)
                android.R.attr.state_pressed -> drawable.setColor(pressedColor)
            }
        }
        return drawable
    }
}
