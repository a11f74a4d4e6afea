/*
 * Shows notebook entries as rows with a title and a formatted creation date. The adapter keeps its
 * own list, which submitList replaces wholesale. Each bind wires four click targets (the edit
 * view, the whole row, the icon and the remove view) to listener classes that are given this
 * adapter and the row's item.
 */
package ai.ui.list

import dramerex.x81
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.NoteBookItem
import app.ui.DateFormats2 as DateFormats
import app.ui.DispatchClickListener
import com.nornezo.lorvetix.R

class AiTextNotebookAdapter(
    @JvmField val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Listeners reach this list through the adapter. Any change to it must be followed by a
     * matching notify call on the main thread, as RecyclerView requires.
     */
    val items = ArrayList<NoteBookItem>()

    /**
     * The list is cleared and refilled in place rather than swapped, so code holding this items
     * reference still sees the current entries. notifyDataSetChanged then rebinds every row
     * without item animations.
     */
    fun submitList(list: List<NoteBookItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as NotebookViewHolder
        val item = items.get(position)
        myHolder.titleView.text = item.title
        myHolder.dateView.text = DateFormats.dateFormat.format(item.createTime)
        myHolder.editView.setOnClickListener(AiGrammarOpenClickListener(this, item))
        myHolder.itemView.setOnClickListener(DispatchClickListener(this, item, 1))
        // Only the icon listener also gets the holder, so it can look up the row when it is
        // clicked.
        myHolder.iconView.setOnClickListener(
            AiGrammarCoroutineClickListener(item, this, myHolder)
        )
        myHolder.removeView.setOnClickListener(CopyTextClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent)
            .inflate(R.layout.fy, parent, false)
        return NotebookViewHolder(itemView)
    }

    class NotebookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById<TextView>(R.id.aj8)
        val dateView: TextView = itemView.findViewById<TextView>(R.id.am3)
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.uh)
        val editView: View = itemView.findViewById<View>(R.id.uo)
        val removeView: View = itemView.findViewById<View>(R.id.ua)
    }
}
