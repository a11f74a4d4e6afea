/*
 * Keeps the summarize screen's character count in step with the input; only onTextChanged acts.
 */
package app.ai.handlers

import android.text.Editable
import android.text.TextWatcher
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiSummarizeActivity

internal class SummarizeCharCounter(private val activity: AiSummarizeActivity) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
    }

    override fun beforeTextChanged(text: CharSequence, a: Int, b: Int, c: Int) {
    }

    override fun onTextChanged(text: CharSequence, a: Int, b: Int, c: Int) {
        // Empty input shows the R.string.ta message in a fixed literal colour instead of a count;
        // otherwise the count is the length in UTF-16 units, so "hello" shows 5 in R.color.h6.
        if (text.length == 0) {
            activity.binding.countText.text = activity.getString(R.string.ta)
            activity.binding.countText.setTextColor(-0x10000)
        } else {
            activity.binding.countText.text = text.length.toString()
            activity.binding.countText.setTextColor(activity.getColor(R.color.h6))
        }
    }
}
