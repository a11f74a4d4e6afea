/*
 * Shows OCR label and value pairs in a RecyclerView, one row per OcrKeyValue in items, with a
 * label, an editable value field and copy and delete icons. onCreateViewHolder inflates the row
 * and collects its views into an OcrViewHolder, and onBindViewHolder fills them and wires their
 * listeners. Callers fill items and set editable before rows bind, since both are only read during
 * binding. Typed edits go to an OcrValueWatcher built around the row's own item.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.lib.ocr.OcrKeyValue

class OcrKeyValueAdapter(@JvmField val context: Context) :
    RecyclerView.Adapter<OcrKeyValueAdapter.OcrViewHolder>() {

    @JvmField
    val items = ArrayList<OcrKeyValue>()
    /**
     * The setter only stores the value and triggers no rebind, so rows already on screen keep
     * their enabled state until onBindViewHolder runs for them again.
     */
    var editable: Boolean = false
        set(value) {
            field = value
        }

    init {
        LayoutInflater.from(context)
    }


    override fun getItemCount(): Int = items.size
    /**
     * The id is the row position, so an item's id shifts when rows before it are removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    override fun onBindViewHolder(holder: OcrViewHolder, position: Int) {
        val item = items[position]
        holder.tvLabel.text = item.label
        holder.etValue.setText(item.value)
        // A new watcher is attached on every bind, and it holds the item object itself rather than
        // its position.
        holder.etValue.addTextChangedListener(OcrValueWatcher(item))
        holder.ivCopy.setOnClickListener(
            CopyTextClickListener(
                this,
                holder
            )
        )
        // The delete listener gets the position as it was at this bind, while the copy listener
        // gets the holder.
        holder.ivDelete.setOnClickListener(RemoveItemClickListener(this, position))
        holder.etValue.isEnabled = editable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OcrViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gs, parent, false)
        val root = itemView.findViewById<View>(R.id.a8y)
        val tvLabel = itemView.findViewById<TextView>(R.id.aio)
        val etValue = itemView.findViewById<EditText>(R.id.nx)
        val ivCopy = itemView.findViewById<ImageView>(R.id.xk)
        val ivDelete = itemView.findViewById<ImageView>(R.id.xl)
        // Marking holders non-recyclable keeps RecyclerView from pooling them for reuse at other
        // positions.
        return OcrViewHolder(
            itemView,
            root,
            tvLabel,
            etValue,
            ivCopy,
            ivDelete
        ).apply { setIsRecyclable(false) }
    }

    data class OcrViewHolder(
        val itemView: View,
        val root: View,
        val tvLabel: TextView,
        @JvmField val etValue: EditText,
        val ivCopy: ImageView,
        val ivDelete: ImageView,
    ) : RecyclerView.ViewHolder(itemView) {
        override fun toString(): String =
            "ViewHolder(itemView=$itemView, root=$root, tvLabel=$tvLabel, etValue=$etValue, ivCopy=$ivCopy" +
                ", ivDelete=$ivDelete)"
    }

}
