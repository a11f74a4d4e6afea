/*
 * Lets the user reorder the captured photos by dragging them up or down; swiping is turned off.
 * Each move swaps two entries in the activity's photo list and tells the adapter. When the drag
 * ends, a flag set by any move triggers a single save of the new order.
 */
package com.nornezo.lorvetix.activity

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class TakeDocDragCallback(private val activity: TakeDocPhotoActivity) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    0
) {
    private var changed = false

    /**
     * Drags start only when code calls startDrag, never from a long press.
     */
    override fun isLongPressDragEnabled() = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onMove(
        recyclerView: RecyclerView,
        from: RecyclerView.ViewHolder,
        to: RecyclerView.ViewHolder
    ): Boolean {
        val batchFiles = activity.photos
        val fromPos = from.bindingAdapterPosition
        val toPos = to.bindingAdapterPosition

        // Refuses moves whose positions are -1, meaning the holder is not bound, or that fall
        // outside the photo list.
        if (fromPos >= 0 && toPos >= 0
            && fromPos < batchFiles.size && toPos < batchFiles.size
        ) {
            Collections.swap(batchFiles, fromPos, toPos)
            changed = true
            activity.adapter!!.notifyItemMoved(fromPos, toPos)
            return true
        }
        return false
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Saving here instead of on each move writes the order once per drag; resetting the flag
        // keeps the next drag from saving without a move.
        if (changed) {
            changed = false
            // Static read; the value is not used.
            TakeDocPhotoActivity.REQUEST_CODE
            activity.saveOrder()
        }
    }
}
