/*
 * Opens the message menu for a chat message on long press, anchored on the view held in viewRef.
 */
package ai.ui.list

import android.view.View
import app.data.entity.ChatMessage
import kotlin.jvm.internal.Ref

internal class ItemLongClickListener(
    private val owner: ChatMessageAdapter,
    private val viewRef: Ref.ObjectRef<*>,
    private val item: ChatMessage,
    private val holder: ChatMessageAdapter.StatusViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val menu = owner.presenter
        val index = holder.adapterPosition
        // viewRef.element must hold a non-null View at press time, or the cast throws.
        menu.showMessageMenu(viewRef.element as View, item, index)
        return true
    }
}
