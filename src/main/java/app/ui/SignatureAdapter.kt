/*
 * Shows Signature items in a RecyclerView as rows with a Glide-loaded thumbnail, a title, a kind
 * icon and a checkbox. The selection is tracked as a list of item ids in checkedIds. All row setup
 * happens in the payloads overload of onBindViewHolder, which RecyclerView calls for every bind;
 * the two-argument overload is empty and is reached only through that overload's super call. Each
 * row's click is handled by a ValueToggleClickListener that is given the adapter, the item and its
 * position.
 */
package app.ui

import dramerex.x81
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Signature
import app.error.UnknownTypeException
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ManageSignatureActivity
import com.nornezo.lorvetix.layer.data.core.ItemKind

class SignatureAdapter(activity: ManageSignatureActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items = ArrayList<Signature>()
    @JvmField val checkedIds = ArrayList<Int>()

    val selectedIds get() = checkedIds
    fun getSelectedItems() = getCheckedItems()

    /**
     * Keeps the order of items, not the order in which they were checked; ids with no matching
     * item are skipped.
     */
    fun getCheckedItems(): List<Signature> {
        val result = ArrayList<Signature>()
        for (item in items) {
            if (checkedIds.contains(item.id)) {
                result.add(item)
            }
        }
        return result
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the position, so it changes whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching it to parent, because RecyclerView attaches rows
        // itself. Every holder is a SignatureViewHolder, and the cast in the bind relies on that.
        val v = x81
            .a(
                byteArrayOf(),
                byteArrayOf(),
                parent
            )
            .inflate(R.layout.gl, parent, false)
        return SignatureViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val h = holder as SignatureViewHolder
        val item = items[position]
        val ivImage = h.thumbnail
        val ivIcon = h.icon
        val tvTitle: TextView = h.title
        val rb: RequestBuilder<Drawable> = Glide.with(ivImage).load(item.path)
        rb.into(ivImage)
        // Clearing the title for empty or null values stops a recycled row from showing the
        // previous item's text.
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.text = ""
        } else {
            tvTitle.text = item.title
        }
        // Only IMAGE and DRAWN kinds bind; any other value throws UnknownTypeException during
        // binding.
        when (ItemKind.fromValue(item.type)) {
            ItemKind.IMAGE -> {
                ivIcon.setImageResource(R.drawable.oa)
                ivImage.setColorFilter(Color.BLACK)
            }

            ItemKind.DRAWN -> {
                ivIcon.setImageResource(R.drawable.o6)
                ivImage.setColorFilter(Color.BLACK)
            }

            else -> throw UnknownTypeException(0)
        }

        // Set on every bind because a recycled row would otherwise keep another item's check
        // state.
        h.checkBox.isChecked = checkedIds.contains(item.id)
        h.itemView.setOnClickListener(ValueToggleClickListener(this@SignatureAdapter, item, position))
    }


    class SignatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.xc)
        val title: TextView = itemView.findViewById(R.id.am8)

        val icon: ImageView = itemView.findViewById(R.id.xf)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.gr)

    }
}
