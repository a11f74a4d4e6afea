/*
 * Shows a fixed array of PdfTemplate entries as rows with a thumbnail and name, and gives one
 * chosen row a different background. selectTemplate stores the chosen index in selectedPosition
 * and rebinds every row. onBindViewHolder then picks each row's background by comparing its
 * position to that index. Each row's click listener is built with the position it had when it was
 * bound.
 */
package app.ui

import dramerex.x81
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity
import com.nornezo.lorvetix.layer.data.core.PdfTemplate

class PdfTemplateAdapter(
    val activity: CreatePdfSettingsActivity,
    val templates: Array<PdfTemplate>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is highlighted. selectTemplate also stores -1 for a template that is not in
     * the array, because indexOf returns -1.
     */
    @JvmField
    var selectedPosition: Int = -1

    interface OnItemClickListener {
        fun onItemClick(view: View, pos: Int, item: PdfTemplate)
    }

    var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return this.templates.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The root, thumbnail and
     * title views are looked up once here and kept in the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.hk, parent, false)
        return ViewHolder(
            inflate,
            inflate.findViewById(R.id.a8y),
            inflate.findViewById(R.id.xc),
            inflate.findViewById(R.id.am8)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.ivThumbnail.setImageResource(this.templates[position].templateResId)
        holder.tvTitle.text = this.templates[position].templateName
        holder.root.setOnClickListener(TemplateClickListener(this, position))

        // Example: after selectTemplate picks templates[2], row 2 gets drawable tt and rows 0, 1
        // and 3 get ts. Every row is set, so a recycled holder loses an old highlight.
        val drawable = if (position == this.selectedPosition) {
            val resources = this.activity.resources
            ResourcesCompat.getDrawable(resources, R.drawable.tt, null)
        } else {
            val resources2 = this.activity.resources
            ResourcesCompat.getDrawable(resources2, R.drawable.ts, null)
        }
        holder.root.setBackground(drawable)
    }

    fun selectTemplate(template: PdfTemplate) {
        this.selectedPosition = this.templates.indexOf(template)
        notifyDataSetChanged()
    }

    data class ViewHolder(
        val itemView: View,
        val root: View,
        val ivThumbnail: ImageView,
        val tvTitle: TextView
    ) : RecyclerView.ViewHolder(itemView)
}
