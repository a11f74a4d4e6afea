/*
 * Binds a RecyclerView list of filter entries, showing a name cut from each filter class's simple
 * name, a checkbox for the row at selectedIndex and, when one is stored, a thumbnail. Both filters
 * and thumbnails are lateinit and must be assigned before the list asks for its item count or
 * binds a row. Clicks on a row or its checkbox go to a FilterClickListener built with that row's
 * position. selectedIndex is a plain field, so whoever changes it must also ask for the affected
 * rows to be rebound.
 */
package app.ui

import dramerex.x81
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.image.filter.FilterCatalog
import com.nornezo.lorvetix.activity.image.filter.FilterCatalog.FilterEntry

class FilterAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedIndex = 0

    /**
     * Reading this before it is assigned throws, and getItemCount reads it.
     */
    lateinit var filters: List<FilterEntry>

    /**
     * Keyed by adapter position, not by filter, so it only stays valid while the order of filters
     * stays the same.
     */
    lateinit var thumbnails: SparseArray<Bitmap>

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * The position doubles as the stable id, so ids follow list order rather than the identity of
     * each filter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.hb, parent, false)
        return FilterViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as FilterViewHolder
        val filterEntry = filters[position]
        val filterCatalog = FilterCatalog.filters
        val nameView = viewHolder.nameView
        val filterClass = filterEntry.filterClass
        val className = filterClass.simpleName
        // 去掉类名前后固定的部分作为显示名
        nameView.text = className.substring(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).length,
            className.length - StringDecoder.decode(byteArrayOf(), byteArrayOf()).length,
        )
        val checkBox = viewHolder.checkBox
        checkBox.isChecked = position == selectedIndex
        // One listener serves both the row and the checkbox, so a tap on either reports the same
        // position.
        val clickListener = FilterClickListener(this, position)
        holder.itemView.setOnClickListener(clickListener)
        checkBox.setOnClickListener(clickListener)
        // Only positions that have a stored bitmap set the image. Other rows leave the ImageView
        // as it was.
        if (thumbnails.indexOfKey(position) >= 0) {
            viewHolder.thumbnailView.setImageBitmap(thumbnails[position])
        }
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.ahw)
        val thumbnailView: ImageView = itemView.findViewById(R.id.v8)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.gt)
    }
}
