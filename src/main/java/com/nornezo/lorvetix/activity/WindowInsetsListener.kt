/*
 * Lets a view sit inside the system bars and display cutout by turning their insets into padding.
 */
package com.nornezo.lorvetix.activity

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bar and display cutout insets and consumes them.
 */
class WindowInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // With the two types combined, each side takes the larger of the two insets.
        val systemBarsAndCutoutInsets: Insets =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        view.setPadding(
            systemBarsAndCutoutInsets.left,
            systemBarsAndCutoutInsets.top,
            systemBarsAndCutoutInsets.right,
            systemBarsAndCutoutInsets.bottom
        )
        // Consuming the insets stops dispatch to children, so none of them pads again.
        return WindowInsetsCompat.CONSUMED
    }
}
