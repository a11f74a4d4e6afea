/*
 * Lists Document2 entries for ManageDocActivity with thumbnail, title, page count, creation date
 * and selection state, tracking selection as document ids in selectedIds. Rows are bound only in
 * the payload overload of onBindViewHolder. Taps go to SelectToggleClickListener, which receives
 * the row's selection state as of its last bind. clearSelection empties the ids and rebinds every
 * row with a payload.
 */
package app.ui

import dramerex.x81
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Document2
import app.color.ColorUtils
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ManageDocActivity

class ManageDocAdapter(val activity: ManageDocActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Stores Document2.id values rather than positions, so selection follows a document when items
     * is reordered.
     */
    @JvmField
    val selectedIds = ArrayList<Int>()
    @JvmField
    val items = ArrayList<Document2>()

    fun getItems(): ArrayList<Document2> = items

    /**
     * Results come back in items order, not selection order. Selected ids with no matching item
     * are skipped, and each item check scans selectedIds.
     */
    fun getSelectedItems(): List<Document2> {
        val result = ArrayList<Document2>()
        for (item in items) {
            if (selectedIds.contains(item.id)) result.add(item)
        }
        return result
    }

    fun clearSelection() {
        selectedIds.clear()
        // Marks the whole range changed with a payload so every row rebinds through the payload
        // overload. When items is empty the count is 0.
        notifyItemRangeChanged(0, items.size, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    // Binding is done in the payload overload below.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = x81.a(byteArrayOf(), byteArrayOf(), parent)
            .inflate(R.layout.gi, parent, false)
        return ManageDocViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val vh = holder as ManageDocViewHolder
        super.onBindViewHolder(vh, position, payloads)
        val item = items[position]
        // Documents whose docType equals this decoded string get the fixed drawable kq; all others
        // load their thumbnail with Glide.
        if (item.docType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            vh.thumbnail.setImageResource(R.drawable.kq)
        } else {
            // The view's current drawable serves as placeholder, so a recycled row keeps its old
            // image until the load finishes. CenterCrop and then CenterInside are applied.
            Glide.with(vh.thumbnail).load(item.thumbnail).placeholder(vh.thumbnail.drawable).transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CenterInside()).into(vh.thumbnail)
        }
        vh.titleView.text = item.title
        vh.pagesView.text = item.count.toString()
        vh.dateView.text = dateFormat.format(item.createTime)
        val isSelected = selectedIds.contains(item.id)
        vh.checkBox.isChecked = isSelected
        // Selection wins over the top index: a document that is both selected and top-indexed gets
        // dm. Zero means no tint.
        val bgColorRes: Int = if (isSelected) {
            R.color.dm
        } else if (item.hasTopIndex()) {
            R.color.dt
        } else {
            0
        }
        if (bgColorRes != 0) {
            // The resolved color passes through ColorUtils.opaque before it is applied.
            vh.background.setBackgroundColor(ColorUtils.opaque(ContextCompat.getColor(activity, bgColorRes)))
        } else {
            // The explicit reset is needed because a recycled row would otherwise keep its
            // previous tint.
            vh.background.setBackgroundColor(Color.TRANSPARENT)
        }
        // The badge shows only when locked is exactly 1; any other value hides it.
        vh.badge.visibility = if (item.locked == 1) View.VISIBLE else View.GONE
        vh.moreIcon.visibility = if (item.hasTopIndex()) View.VISIBLE else View.GONE
        // The listener captures isSelected and position at bind time, so it reflects the row as it
        // was last bound.
        vh.itemView.setOnClickListener(SelectToggleClickListener(isSelected, this, item, position))
    }

    class ManageDocViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val background: View = itemView.findViewById(R.id.j2)
        val thumbnail: ImageView = itemView.findViewById(R.id.xc)
        val titleView: TextView = itemView.findViewById(R.id.am8)
        val dateView: TextView = itemView.findViewById(R.id.am3)
        val pagesView: TextView = itemView.findViewById(R.id.agy)
        val badge: ImageView = itemView.findViewById(R.id.vj)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.gr)
        val moreIcon: ImageView = itemView.findViewById(R.id.xd)
    }
}
