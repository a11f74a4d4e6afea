/*
 * Gives a window a background colour and installs SystemBarsInsetListener on its decor view;
 * setupWindow and setDefaultBackground use the fixed colour a_z.
 */
package com.nornezo.lib.util

import com.nornezo.lorvetix.R

object WindowUtils {
    @JvmStatic
    fun setDefaultBackground(window: android.view.Window) {
        val colorRes: Int = R.color.a_z
        applyBackground(window, colorRes)
    }

    @JvmStatic
    fun applyBackground(window: android.view.Window, colorRes: Int) {
        // Each call replaces any insets listener already set on the decor view.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.decorView, com.nornezo.lib.util.SystemBarsInsetListener())
        window.setBackgroundDrawableResource(colorRes)
    }

    @JvmStatic
    fun setupWindow(window: android.view.Window) = setDefaultBackground(window)
}
