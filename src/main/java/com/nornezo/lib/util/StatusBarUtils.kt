/*
 * Lets an activity or dialog window draw behind a transparent status bar. The content view is
 * padded down by the status bar height so it stays below the bar, and the icons on the status and
 * navigation bars are set light or dark. The height is kept in a shared field once a positive
 * value is found, and the last three functions only delegate.
 */
package com.nornezo.lib.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import app.util.text.StringDecoder

object StatusBarUtils {

    /**
     * -1 means not looked up yet.
     */
    @JvmField
    var cachedStatusBarHeight = -1

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Only positive heights return early, so when the lookup gives 0 the field holds 0 and the
        // lookup runs again on the next call.
        if (cachedStatusBarHeight > 0) return cachedStatusBarHeight
        // The name, type and package passed to getIdentifier are produced by StringDecoder at
        // runtime; getIdentifier returns 0 when no resource matches.
        val resourceId = context.resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // A missing resource gives a height of 0, so the content gets no top padding.
        cachedStatusBarHeight = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        return cachedStatusBarHeight
    }

    /**
     * 透明状态栏 + 内容延伸到状态栏 + 状态栏/导航栏图标明暗适配
     */
    @JvmStatic
    fun applyTransparentStatusBar(activity: Activity, isDark: Boolean) {
        val window = activity.window
        val decorView = window.decorView

        // OR keeps any flags already set while letting the layout extend under the status bar.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The translucent flag must be cleared and the bar-background flag set for the
        // statusBarColor assignment to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        // 给根布局顶部加 padding，内容自动避开系统状态栏
        val contentView = decorView.findViewById<View>(android.R.id.content)
        val statusBarHeight = getStatusBarHeight(activity)
        // setPadding replaces the left, right and bottom padding with 0; because it sets rather
        // than adds, repeated calls do not stack the top padding.
        contentView.setPadding(0, statusBarHeight, 0, 0)

        // 状态栏与导航栏图标明暗
        val controller = WindowInsetsControllerCompat(window, decorView)
        // true asks for dark icons suited to a light bar; false asks for light icons.
        controller.isAppearanceLightStatusBars = isDark
        controller.isAppearanceLightNavigationBars = isDark
    }

    /**
     * Dialog 版本
     */
    @JvmStatic
    fun applyDialogTransparentStatusBar(dialog: Dialog, isDark: Boolean) {
        // A dialog without a window is left unchanged.
        val window = dialog.window ?: return
        val decorView = window.decorView

        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        val contentView = decorView.findViewById<View>(android.R.id.content)
        val statusBarHeight = getStatusBarHeight(dialog.context)
        contentView.setPadding(0, statusBarHeight, 0, 0)

        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.isAppearanceLightStatusBars = isDark
        controller.isAppearanceLightNavigationBars = isDark
    }

    /**
     * Alias for the dialog variant.
     */
    @JvmStatic
    fun applyDialogStatusBar(dialog: Dialog, isDark: Boolean) = applyDialogTransparentStatusBar(dialog, isDark)

    /**
     * Alias for applyTransparentStatusBar; isDark is passed through unchanged.
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, isDark: Boolean) = applyTransparentStatusBar(activity, isDark)

    /**
     * Another alias for the same activity setup.
     */
    @JvmStatic
    fun setStatusBarTextDarkColor(activity: Activity, isDark: Boolean) = applyTransparentStatusBar(activity, isDark)
}
