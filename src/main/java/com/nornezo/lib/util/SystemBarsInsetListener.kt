/*
 * Applies the system bar insets to a view as left, right and bottom padding, and returns the
 * insets unconsumed so child views still receive them.
 */
package com.nornezo.lib.util

class SystemBarsInsetListener : androidx.core.view.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: android.view.View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val insets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        // Top padding is always set to zero, replacing any earlier value.
        view.setPadding(insets.left, 0, insets.right, insets.bottom)
        return windowInsets
    }
}
