/*
 * Starts AiScanCropActivity with the request's label as an extra and passes the text it returns to
 * input.config. createIntent stores that consumer in callback, which parseResult on the same
 * instance uses later.
 */
package com.nornezo.lorvetix.ai.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.util.text.StringDecoder
import java.util.function.Consumer

class ScanCropResultContract : ActivityResultContract<AiScanCropActivity.ScanSettings, String?>() {
    internal lateinit var callback: Consumer<String>

    override fun createIntent(context: Context, input: AiScanCropActivity.ScanSettings): Intent {
        callback = input.config
        return Intent(context, AiScanCropActivity::class.java).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), input.label)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        if (resultCode == RESULT_OK && intent != null && ::callback.isInitialized) {
            // A missing extra is delivered as an empty string, while a cancelled result or an
            // absent intent delivers nothing.
            val text = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
            callback.accept(text)
        }
        return ""
    }
}
