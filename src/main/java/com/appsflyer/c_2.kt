package com.appsflyer

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity

/** Merged lambda posted to the translator's input once it is laid out (kind 1): focus the input and show the keyboard. */
class c_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        val activity = b as AiTranslatorActivity
        activity.binding.sourceText.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.binding.sourceText, 0)
    }
}
