/*
 * Shows the page sizes from ScanService as rows with a name, a descriptive subtitle and a radio
 * button. The list is copied once at construction and changes only through items. The row at
 * selectedIndex gets the checked radio button, a different title colour and a background colour.
 * Every other row is reset to the plain look. Taps on a row go to a ClickListener built with this
 * adapter and the row's position. Long presses go to a PageSizeLongClickListener that is given the
 * position and the PageSize itself.
 */
package app.ui

import dramerex.x81
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity
import com.nornezo.lorvetix.layer.data.core.PageSize
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.ClickListener

class PageSizeAdapter(val activity: SelectPdfPageSizeActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A snapshot of the service's list taken in init. Later changes to ScanService are not seen
     * unless this list is changed and the adapter notified.
     */
    val items = mutableListOf<PageSize>()

    /**
     * -1 means no row is highlighted. This class never changes it, so whoever does must also ask
     * for the affected rows to be rebound.
     */
    var selectedIndex = -1

    init {
        items.addAll(ScanService.getInstance().getPageSizes())
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(
            R.layout.gt,
            parent,
            false
        )
        return PageSizeViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as PageSizeViewHolder
        val item = items[position]
        val titleView = viewHolder.titleView
        val rowView = viewHolder.rowView
        titleView.text = item.name
        viewHolder.subtitleView.text = item.toDisplayString()
        viewHolder.radioButton.isChecked = selectedIndex == position
        if (selectedIndex == position) {
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.dm))
            rowView.setBackgroundColor(ContextCompat.getColor(activity, R.color.iq))
        } else {
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.dr))
            rowView.background = null
        }
        // The tap is taken on the inner row view, while the long press below is taken on the whole
        // item view.
        rowView.setOnClickListener(ClickListener(this, position, 1))
        holder.itemView.setOnLongClickListener(
            PageSizeLongClickListener(
                position,
                item,
                this
            )
        )
    }

    class PageSizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rowView: View = itemView.findViewById(R.id.j2)
        val titleView: TextView = itemView.findViewById(R.id.am8)
        val subtitleView: TextView = itemView.findViewById(R.id.als)
        val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.a7q)
    }
}
