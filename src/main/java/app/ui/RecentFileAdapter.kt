/*
 * Lists Signature entries as image thumbnails and reports taps to an optional listener. setItems
 * replaces the whole list and redraws every row. Binding happens in the payload overload: it loads
 * item.path with Glide only on a full bind, and it re-attaches both click handlers on every bind.
 */
package app.ui

import dramerex.x81
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Signature
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R

class RecentFileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Signature>()
    var listener: ItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Signature>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileViewHolder(x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.hi, parent, false))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as FileViewHolder
        super.onBindViewHolder(viewHolder, position, payloads)

        val item = items[position]
        // Non-empty payloads mean a partial update, so the thumbnail already shown is kept and not
        // reloaded.
        if (payloads.isEmpty()) {
            Glide.with(viewHolder.thumbnail)
                .load(item.path)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(viewHolder.thumbnail)
        }

        viewHolder.itemView.setOnClickListener {
            // If no listener is set, the tap is ignored.
            listener?.onItemClick(item)
        }
        // The position is captured at bind time, so it stays correct only while rows are rebound
        // after they move.
        viewHolder.itemView.setOnLongClickListener(ItemLongClickListener(this, position))
    }

    /**
     * Empty because the payload overload does all binding; the super call there reaches this
     * method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids are positions, so they change when setItems reorders the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.xc)
    }

    interface ItemClickListener {

        fun onItemClick(itemEntity: Signature)

    }

}
