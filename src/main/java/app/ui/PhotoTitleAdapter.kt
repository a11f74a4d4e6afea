/*
 * Lists title strings as selectable rows and marks one of them as selected. onBindViewHolder draws
 * the row at selectedPosition with the tt background and every other row with ts, and gives each
 * row a PhotoClickHandler. selectPosition stores the new selection. When activityLauncher is set,
 * it also copies the matching title into the TakeOnePhotoActivity title text, and then it redraws
 * all rows.
 */
package app.ui

import dramerex.x81
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.b_2
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity

class PhotoTitleAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<String> = ArrayList<String>()
    /**
     * -1 matches no row, so every row gets the unselected background.
     */
    var selectedPosition: Int = -1
    var launcher: b_2? = null
    var activityLauncher: b_2? = null

    /**
     * equals and hashCode compare the holder's three views, and hashCode combines their hashes
     * with the factor 31.
     */
    class TitleViewHolder(itemView: View, root: View, tvTitle: TextView) : RecyclerView.ViewHolder(itemView) {
        val root: View = root
        val tvTitle: TextView = tvTitle

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this.javaClass != other.javaClass) return false

            val that = other as TitleViewHolder

            if (this.itemView != that.itemView) return false
            if (this.root != that.root) return false
            if (this.tvTitle != that.tvTitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.itemView.hashCode()
            result = 31 * result + this.root.hashCode()
            result = 31 * result + this.tvTitle.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewHolder(itemView=" + this.itemView + ", root=" + this.root + ", tvTitle=" + this.tvTitle + ")"
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(
            R.layout.h5, parent, false
        )
        val root: View = view.findViewById<View>(R.id.a8y)
        val tvTitle: TextView = view.findViewById<TextView>(R.id.am8)
        val holder = TitleViewHolder(view, root, tvTitle)
        // RecyclerView is told not to recycle these holders, so a holder scrolled away is not
        // reused for another row.
        holder.setIsRecyclable(false)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TitleViewHolder
        val title = this.items.get(position)
        viewHolder.tvTitle.setText(title)

        // The handler receives the position as it was at this bind.
        viewHolder.root.setOnClickListener(PhotoClickHandler(this, position))

        // Both backgrounds are set explicitly, so every rebind after a selection change replaces
        // the old one.
        if (position == this.selectedPosition) {
            viewHolder.root.setBackground(context.getResources().getDrawable(R.drawable.tt))
        } else {
            viewHolder.root.setBackground(context.getResources().getDrawable(R.drawable.ts))
        }
    }

    fun selectPosition(position: Int) {
        // With no items the call does nothing, and selectedPosition keeps its old value.
        if (this.items.size == 0) {
            return
        }
        // The position is stored without a range check, so a position outside items matches no
        // row.
        selectedPosition = position

        if (this.activityLauncher != null) {
            // The value read from activityLauncher must be a TakeOnePhotoActivity: any other type
            // makes the cast throw, and null makes the next line throw.
            val activity = activityLauncher!!.a as TakeOnePhotoActivity?
            val titles = activity!!.titles
            // The title is copied only when 0 <= position < titles.size. For example, position 3
            // with three titles changes the selection but leaves the text as it was.
            if (!titles.isEmpty()) {
                if (position < titles.size) {
                    if (position >= 0) {
                        activity.binding.titleText.setVisibility(View.VISIBLE)
                        activity.binding.titleText.setText(titles.get(position))
                    }
                }
            }
        }

        // Redraws every row so that both the old and the new selection update their backgrounds.
        notifyDataSetChanged()
    }

    init {
        // The inflater is obtained but not kept.
        LayoutInflater.from(context)
    }
}
