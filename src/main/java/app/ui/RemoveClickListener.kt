/*
 * Removes a file from the pending ids kept by BadgeManager when its row's remove control is
 * clicked. It then stores the updated id list as JSON in KV, rebinds the row, and passes the click
 * on to the adapter's listener.
 */
package app.ui

import android.view.View
import app.badge.BadgeManager
import app.data.entity.MyFile
import json.JsonSerializer
import app.util.text.StringDecoder
import com.nornezo.lorvetix.layer.data.KV

class RemoveClickListener(
    position: Int,
    holder: FileListAdapter2.FileViewHolder,
    adapter: FileListAdapter2,
    item: MyFile
) : View.OnClickListener {

    val position: Int
    val holder: FileListAdapter2.FileViewHolder
    val adapter: FileListAdapter2
    val item: MyFile

    init {
        this.position = position
        this.holder = holder
        this.adapter = adapter
        this.item = item
    }

    override fun onClick(view: View) {
        val currentItem = this.item

        // Drop the item from the pending file IDs
        val pendingIds = BadgeManager.pendingFileIds
        pendingIds.remove(currentItem.id)

        // Serialize and save updated pending file IDs
        val prefKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        // The whole list is written after the removal, so the stored copy matches the one in
        // memory.
        val serialized = JsonSerializer.toJson(pendingIds)
        KV.putString(prefKey, serialized)

        val adapter = this.adapter
        val itemPosition = this.position
        // The position is the one captured when the listener was created.
        adapter.notifyItemChanged(itemPosition)

        val listener = adapter.listener
        if (listener != null) {
            val viewId = holder.itemView.id
            listener.onItemClick(currentItem, itemPosition, viewId)
        }
        return
    }
}
