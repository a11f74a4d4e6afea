/*
 * Displays editable counter results from its own items list, one row per AiCounterResultItem with
 * a name, a count field and buttons. Each bind gives every button its own click listener holding
 * the row's item, this adapter and the holder, and attaches a text watcher that ties the count
 * field to the bound item. Callers fill items and notify the adapter themselves.
 */
package ai.ui.list

import dramerex.ViewInflater
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewClickDispatcher
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.service.AiCounterResultItem
import com.unity3d.ads.core.data.repository.CounterResultListener

class CounterResultAdapter(context: Context, @JvmField val listener: CounterResultListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<AiCounterResultItem>()

    class CounterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.aij)
        val deleteIcon: ImageView = itemView.findViewById(R.id.uh)
        val countEdit: EditText = itemView.findViewById(R.id.nj)
        val minusButton: TextView = itemView.findViewById(R.id.ah3)
        val plusButton: TextView = itemView.findViewById(R.id.ah4)
        val resetButton: TextView = itemView.findViewById(R.id.aid)
        val confirmButton: TextView = itemView.findViewById(R.id.aie)
        // the watcher of the item bound last: a recycled row writes only into its own item
        var countWatcher: CountTextWatcher? = null
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CounterViewHolder
        val item = items[position]
        viewHolder.nameText.text = item.name
        // The count is written as plain decimal text, so 12 becomes "12".
        viewHolder.countEdit.setText(item.count.toString())
        viewHolder.deleteIcon.setOnClickListener(DeleteItemClickListener(this, viewHolder))
        viewHolder.minusButton.setOnClickListener(DecrementCountClickListener(item, this, viewHolder))
        // The plus and confirm buttons use listeners that also take an integer, 0 and 1 here, next
        // to the item, adapter and holder.
        viewHolder.plusButton.setOnClickListener(MultiActionClickListener(item, this, 0, viewHolder))
        viewHolder.resetButton.setOnClickListener(IncrementCountClickListener(item, this, viewHolder))
        viewHolder.confirmButton.setOnClickListener(ViewClickDispatcher(item, this, 1, viewHolder))
        // Without removing the earlier watcher, each rebind would stack one more on the same
        // field, and an edit would reach every item the row has shown.
        viewHolder.countWatcher?.let { viewHolder.countEdit.removeTextChangedListener(it) }
        viewHolder.countWatcher = CountTextWatcher(viewHolder, item).also { viewHolder.countEdit.addTextChangedListener(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CounterViewHolder(
            ViewInflater.from(
                byteArrayOf(),
                byteArrayOf(),
                parent
            ).inflate(R.layout.fr, parent, false)
        )
    }
}
