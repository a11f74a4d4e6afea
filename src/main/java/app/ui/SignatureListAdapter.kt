/*
 * Shows Signature records as rows, each with an image loaded from the record's path, a title and
 * an icon chosen by its ItemKind. Callers fill items directly. The payload form of
 * onBindViewHolder does all the binding. It attaches an ItemClickHandler for taps and an
 * ActivityClickHandler for long presses, and gives each the adapter and the row position.
 */
package app.ui

import dramerex.x81
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Signature
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SignatureActivity.SignatureActionListener
import com.nornezo.lorvetix.layer.data.core.ItemKind

class SignatureListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items: ArrayList<Signature> = ArrayList<Signature>()

    var callback: SignatureActionListener? = null
    var listener: Any? = null

    class SignatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.xc)
        val checkIcon: ImageView = itemView.findViewById<ImageView>(R.id.xf)
        val titleView: TextView = itemView.findViewById<TextView>(R.id.am8)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(
            R.layout.hh, parent, false
        )
        return SignatureViewHolder(itemView)
    }

    /**
     * Left empty because the payload overload below does the binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val viewHolder = holder as SignatureViewHolder
        val item = this.items.get(position)
        // The image is reloaded only on a full bind. Glide neither reads nor writes its disk cache
        // for it, and dontAnimate shows it without a transition.
        if (payloads.isEmpty()) {
            Glide.with(viewHolder.thumbnail).load(item.path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(viewHolder.thumbnail)
        }

        // TextUtils.isEmpty also treats null as empty. The text is set in both cases, so a reused
        // row never keeps an old title.
        if (TextUtils.isEmpty(item.title)) {
            viewHolder.titleView.setText("")
        } else {
            viewHolder.titleView.setText(item.title)
        }

        val kind = ItemKind.fromValue(item.type)
        // Signatures and stamps get different icons but the same black tint. Any other kind leaves
        // both the icon and the tint untouched.
        when (kind) {
            ItemKind.SIGNATURE -> {
                viewHolder.checkIcon.setImageResource(R.drawable.o6)
                viewHolder.thumbnail.setColorFilter(Color.BLACK)
            }

            ItemKind.STAMP -> {
                viewHolder.checkIcon.setImageResource(R.drawable.oa)
                viewHolder.thumbnail.setColorFilter(Color.BLACK)
            }

            else -> {}
        }

        // Both handlers capture the position from this bind.
        viewHolder.itemView.setOnClickListener(ItemClickHandler(this, position))
        viewHolder.itemView.setOnLongClickListener(ActivityClickHandler(this, position))
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * The id equals the position, so it does not follow an item that moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
