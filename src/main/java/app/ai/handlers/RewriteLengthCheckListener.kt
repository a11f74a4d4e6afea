/*
 * Sets the rewrite mode to LENGTH whenever the user presses this button, and ignores check changes
 * that are not made by a press.
 */
package app.ai.handlers

import android.widget.CompoundButton
import com.nornezo.lorvetix.ai.RewriteSettings

class RewriteLengthCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (view.isPressed) {
            RewriteSettings.setMode(RewriteSettings.Mode.LENGTH)
        }
    }
}
