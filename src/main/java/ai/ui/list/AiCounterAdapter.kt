/*
 * Shows the shared AiCounterItems list as rows with a name and a selection mark, and reads that
 * list on every count and bind instead of keeping a copy. Each bound row gets a delete listener on
 * its check icon and a select listener on the whole row. Both listeners edit the shared list, save
 * it and then call onSelectionChanged.
 */
package ai.ui.list

import dramerex.x81
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.service.AiCounterItems

class AiCounterAdapter(
    context: Context,
    val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The count is read from the shared list each time, so removals made by CounterDeleteListener
     * show up without a copy to update.
     */
    override fun getItemCount(): Int {
        val defaultCounterKey = AiCounterItems.defaultCounterKey
        AiCounterItems.ensureLoaded()
        return AiCounterItems.items.size
    }

    /**
     * IDs are positions, so after a removal every later row takes a different ID.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as CounterViewHolder
        val defaultCounterKey = AiCounterItems.defaultCounterKey
        AiCounterItems.ensureLoaded()
        val item = AiCounterItems.items[position]
        myHolder.nameView.text = item.name
        // INVISIBLE keeps the icon's space, so the name does not shift when selection toggles.
        myHolder.selectedIcon.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        myHolder.checkIcon.setOnClickListener(CounterDeleteListener(myHolder, this))
        myHolder.itemView.setOnClickListener(CounterSelectListener(myHolder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent)
            .inflate(R.layout.fq, parent, false)
        return CounterViewHolder(itemView)
    }

    class CounterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(R.id.am8)
        val checkIcon: ImageView = itemView.findViewById<ImageView>(R.id.uh)
        val selectedIcon: ImageView = itemView.findViewById<ImageView>(R.id.wq)
    }
}
