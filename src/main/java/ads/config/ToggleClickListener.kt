/*
 * Flips a shared boolean on each click, then shows contentView while it is true and toggleButton
 * only while it is false. Because the state lives in the passed BooleanRef, every listener sharing
 * it stays in step.
 */
package ads.config

import android.view.View
import android.widget.ImageButton
import kotlin.jvm.internal.Ref

class ToggleClickListener(
    private val toggleState: Ref.BooleanRef,
    private val contentView: View,
    private val toggleButton: ImageButton
) : View.OnClickListener {

    override fun onClick(view: View) {
        toggleState.element = !toggleState.element
        // GONE, not INVISIBLE, so the hidden view also gives up its layout space.
        contentView.setVisibility(if (toggleState.element) View.VISIBLE else View.GONE)
        toggleButton.setVisibility(if (toggleState.element) View.GONE else View.VISIBLE)
    }
}
