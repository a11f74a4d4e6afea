/*
 * Flips the selected flag of the clicked counter in the shared list, saves the whole list as JSON
 * in KV, redraws that row and tells the owner.
 */
package ai.ui.list

import android.view.View
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.service.AiCounterItems
import com.nornezo.lorvetix.layer.data.KV
import json.JsonSerializer

internal class CounterSelectListener(
    private val holder: AiCounterAdapter.CounterViewHolder,
    private val adapter: AiCounterAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        val defaultCounterKey = AiCounterItems.defaultCounterKey
        AiCounterItems.ensureLoaded()
        val items = AiCounterItems.items
        val isSelected = items[position].selected
        val updatedItem = !isSelected
        AiCounterItems.ensureLoaded()
        items[position].selected = updatedItem
        val storeKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        // The full list is serialized, not just the changed item, so the stored copy matches
        // memory after the click.
        val json = JsonSerializer.toJson(items)
        KV.putString(storeKey, json)
        // Only this row rebinds, which updates its selection icon.
        adapter.notifyItemChanged(position)
        adapter.onSelectionChanged()
    }
}
