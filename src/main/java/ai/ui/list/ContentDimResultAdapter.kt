/*
 * Lists content-dimension scores in a RecyclerView, each row showing a name, a description and a
 * rating bar. submit replaces the contents of the backing list and redraws every row. The holder
 * looks up its three views once, so binding only assigns values.
 */
package ai.ui.list

import dramerex.x81
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.service.ContentDimResult
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ContentDimResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be assigned before submit or getItemCount runs, because a lateinit property throws
     * when read unset. submit then clears and refills this same list object.
     */
    lateinit var items: ArrayList<ContentDimResult>

    /** Shows these scores in place of the ones shown. */
    fun submit(list: List<ContentDimResult>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.fs, parent, false)
        return ContentDimViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ContentDimViewHolder
        val item = items[position]
        h.nameView.text = item.name
        h.descriptionView.text = item.description
        // The score is halved for the bar, so a score of 7 shows 3.5 stars. Multiplying by 1.0f
        // first keeps the half even when the score is an integer.
        h.ratingBar.rating = item.score * 1.0f / 2
    }

    class ContentDimViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.aha)
        val descriptionView: TextView = itemView.findViewById(R.id.ahb)
        val ratingBar: MaterialRatingBar = itemView.findViewById(R.id.a3d)
    }
}
