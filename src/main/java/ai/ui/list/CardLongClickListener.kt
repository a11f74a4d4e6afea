/*
 * Opens the message menu anchored on the card when a placeholder row is long-pressed.
 */
package ai.ui.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.entity.ChatMessage

internal class CardLongClickListener(
    private val owner: ChatMessageAdapter,
    private val card: ConstraintLayout?,
    private val item: ChatMessage,
    private val holder: ChatMessageAdapter.PlaceholderViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val menu = owner.presenter
        val index = holder.adapterPosition
        // The card must be non-null or !! throws. Returning true consumes the long press, so no
        // click follows it.
        menu.showMessageMenu(card!!, item, index)
        return true
    }
}
