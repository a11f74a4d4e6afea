/*
 * Updates the activity's count label on each text change, showing the current length in a resource
 * color, or a string resource in red when the text is empty.
 */
package app.ai.handlers

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiScanTextActivity

class CharCountWatcher(private val activity: AiScanTextActivity) : TextWatcher {
    override fun beforeTextChanged(chars: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(chars: CharSequence, start: Int, before: Int, count: Int) {
        // Deleting the last character lands here, so the label shows the red resource text rather
        // than 0.
        if (chars.isEmpty()) {
            activity.binding.countText.text = activity.getString(R.string.ta)
            activity.binding.countText.setTextColor(Color.RED)
        } else {
            activity.binding.countText.text = chars.length.toString()
            activity.binding.countText.setTextColor(activity.getColor(R.color.h6))
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
