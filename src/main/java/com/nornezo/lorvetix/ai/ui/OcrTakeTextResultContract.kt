/*
 * Launches OcrTakeTextActivity and hands the text it returns to the request's consumer.
 * createIntent saves that consumer in callback so that parseResult, on the same instance, can
 * deliver to it.
 */
package com.nornezo.lorvetix.ai.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.util.text.StringDecoder
import java.util.function.Consumer

class OcrTakeTextResultContract : ActivityResultContract<OcrTakeTextActivity.CropRequest, String?>() {
    internal lateinit var callback: Consumer<in String>

    override fun createIntent(context: Context, input: OcrTakeTextActivity.CropRequest): Intent {
        callback = input.resultConsumer
        return Intent(context, OcrTakeTextActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Delivers only on RESULT_OK with data, and skips delivery if createIntent never set
        // callback, since reading it unset would throw.
        if (resultCode == RESULT_OK && intent != null && ::callback.isInitialized) {
            val text = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            callback.accept(text ?: "")
        }
        return ""
    }
}
