package com.soltanor.superad.ui

import ad.engine.EmbeddedTemplate
import admodel.AdFormat
import ads.platform.AdListener
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import app.util.text.StringDecoder

/**
 * A native ad shown full screen: the launch handed over in the registry is bound to the native template, and the close
 * button (after the config's delay) closes it.
 */
class FullscreenNativeActivity : ComponentActivity() {
    private val model: NativeAdViewModel by viewModels { NativeAdViewModel.Factory(intent.getStringExtra(logTag)) }
    private val openedAt = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launch = model.ad ?: return finish()
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.WHITE)
        setContentView(root)
        val view = launch.ad.createView(this, launch.callback, EmbeddedTemplate.bind(root, AdFormat.NATIVE))
            ?: return model.fail(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).also { finish() }
        root.addView(view)
        root.addView(Button(this).apply { text = "×"; setOnClickListener { if (canClose()) closeAd(false) } })
        if (!model.started) {
            model.started = true
            launch.callback.onShown()
        }
    }

    fun canClose() = System.currentTimeMillis() - openedAt >= (model.ad?.close?.delayMs ?: 0L)

    /** Closes the ad, reporting it closed once. */
    fun closeAd(programmatic: Boolean) {
        if (!model.resolved) {
            model.resolved = true
            model.ad?.callback?.onClosed()
        }
        finish()
    }

    companion object {
        val logTag: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }
}
