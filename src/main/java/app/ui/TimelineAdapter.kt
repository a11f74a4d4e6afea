/*
 * Shows Remark entries as timeline rows with their text and creation date. addItem appends to
 * items and notifies only the new last position. Each bind restyles the row's TimelineView and
 * attaches a SubmitClickListener that carries this adapter and that row's Remark.
 */
package app.ui

import dramerex.x81
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Remark
import com.applovin.impl.mediation.w_2
import com.github.vipulasri.timelineview.TimelineView
import com.nornezo.lorvetix.R

class TimelineAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Remark>()
    @JvmField
    var listener: w_2? = null

    fun addItem(item: Remark) {
        items.add(item)
        // items.size - 1 is the index just added; e.g. the first add notifies position 0.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = items[position]
        viewHolder.tvText.text = item.text
        viewHolder.timeline.run {
            i = true
            h = true
            c()
            setMarkerColor(this@TimelineAdapter.context.resources.getColor(R.color.dm))
        }
        viewHolder.tvCreateTime.text = DateFormats2.dateFormat.format(item.createTime)
        // The first row never shows its delete button. INVISIBLE keeps the button's space so all
        // rows line up.
        if (position != 0) {
            viewHolder.ivDelete.visibility = View.VISIBLE
        } else {
            viewHolder.ivDelete.visibility = View.INVISIBLE
        }
        // The listener receives the Remark object rather than a position, so what it holds does
        // not depend on where the row sits.
        viewHolder.ivDelete.setOnClickListener(SubmitClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(
                R.layout.h4,
                parent,
                false
            )
        // Views are found once here and kept in the holder for every later bind.
        val root = view.findViewById<View>(R.id.a8y)
        val timeline = view.findViewById<TimelineView>(R.id.af0)
        val tvCreateTime = view.findViewById<TextView>(R.id.ah0)
        val tvText = view.findViewById<TextView>(R.id.alz)
        val ivDelete = view.findViewById<ImageView>(R.id.uh)
        return ViewHolder(view, root, timeline, tvCreateTime, tvText, ivDelete)
    }

    data class ViewHolder(
        val itemView: View,
        val root: View,
        val timeline: TimelineView,
        val tvCreateTime: TextView,
        val tvText: TextView,
        val ivDelete: ImageView
    ) : RecyclerView.ViewHolder(itemView)
}
