/*
 * Shows a static screen whose only interaction is a back icon. initContent inflates
 * ImageLayoutBinding, makes it the content view, applies the transparent status bar and the
 * default window background, and then attaches the back handler.
 */
package com.nornezo.lorvetix.ai.ui

import android.os.Bundle
import app.binding2.ImageLayoutBinding
import com.nornezo.lorvetix.activity.BaseActivity
import com.nornezo.lib.util.StatusBarUtils
import com.nornezo.lib.util.WindowUtils
import app.listeners.CreatePdfSettingsClickHandler

class AiChatPolicyActivity : BaseActivity() {
    lateinit var binding: ImageLayoutBinding

    override fun initContent(savedInstanceState: Bundle?) {
        binding = ImageLayoutBinding.inflate(layoutInflater, null, false).apply {
            setContentView(root)
            StatusBarUtils.applyTransparentStatusBar(this@AiChatPolicyActivity, isDark = true)
            WindowUtils.setDefaultBackground(window)

            // Back handling goes to CreatePdfSettingsClickHandler, which is built with this
            // activity and the value 1.
            ivBack.setOnClickListener(CreatePdfSettingsClickHandler(this@AiChatPolicyActivity, 1))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
