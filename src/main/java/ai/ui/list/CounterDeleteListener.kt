/*
 * Deletes the clicked counter from the shared AiCounterItems list, saves the whole list as JSON in
 * KV, and then tells the adapter and its owner.
 */
package ai.ui.list

import android.view.View
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.service.AiCounterItems
import com.nornezo.lorvetix.layer.data.KV
import json.JsonSerializer

internal class CounterDeleteListener(
    private val holder: AiCounterAdapter.CounterViewHolder,
    private val adapter: AiCounterAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val defaultCounterKey = AiCounterItems.defaultCounterKey
        val adapterPosition = holder.adapterPosition
        AiCounterItems.ensureLoaded()
        val items = AiCounterItems.items
        // The position is read at click time, so it names the row as it stands now rather than
        // when it was bound. It must be a valid index, or removeAt throws.
        items.removeAt(adapterPosition)
        val storeKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        val json = JsonSerializer.toJson(items)
        KV.putString(storeKey, json)
        adapter.notifyItemRemoved(holder.adapterPosition)
        adapter.onSelectionChanged()
    }
}
