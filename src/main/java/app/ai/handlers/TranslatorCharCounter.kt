/*
 * Drives the translator screen's character counter from the input field. When the field is empty
 * it shows a fixed message in red. Otherwise it shows the text's length in the normal counter
 * color.
 */
package app.ai.handlers

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity

class TranslatorCharCounter(private val activity: AiTranslatorActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length == 0) {
            activity.binding.charCount.text = activity.getString(R.string.ta)
            activity.binding.charCount.setTextColor(Color.RED)
        } else {
            // The length is in UTF-16 units, so "hello" shows 5 while an emoji usually counts as
            // 2.
            activity.binding.charCount.text = s.length.toString()
            activity.binding.charCount.setTextColor(activity.getColor(R.color.h6))
        }
    }

}
