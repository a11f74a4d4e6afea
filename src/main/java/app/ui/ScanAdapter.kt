/*
 * RecyclerView adapter that shows Document2 entries as rows. Each row has a circular thumbnail, a
 * title, a count, a formatted creation date, a lock badge and a background highlight for entries
 * with a top index. onCreateViewHolder picks a layout and holder by view type. All binding runs in
 * the payload overload of onBindViewHolder, which also attaches click listeners that receive this
 * adapter, the item, its position and the holder. The items list is public and filled by callers,
 * who must notify the adapter after changing it.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Document2
import app.color.ColorUtils
import app.ui.DateFormats2 as DateFormats
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ShapeTransformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.R.id

class ScanAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional callback that code outside this file can set; the adapter only stores it.
     */
    @JvmField
    var listener: ItemListener? = null

    /**
     * Typed as Any, but each position bound through an ItemHolder must hold a Document2, because
     * the binder casts to that type.
     */
    val items: ArrayList<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId: Int
        lateinit var holder: RecyclerView.ViewHolder

        when (viewType) {
            2 -> {
                // 创建广告布局和对应的 VH
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gr, parent, false)
                val vh = AdHolder(view)

                val adView = view as NativeAdView;

                val imageView = view.findViewById<ImageView>(id.c9);
                val titleView = view.findViewById<TextView>(id.cm);
                val bodyView = view.findViewById<TextView>(id.ce);
                val ratingView = view.findViewById<RatingBar>(id.cr);
                val ctaButton = view.findViewById<AppCompatButton>(id.cf);

                holder = vh
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fp, parent, false)
                holder = HeaderHolder(view);

            }

            else -> {
                layoutId = R.layout.gg
                val view = LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
                holder = ItemHolder(view)
            }
        }

        return holder
    }

    /**
     * RecyclerView calls the payload overload below, and because that overload is overridden it
     * never falls back to this one, so every bit of binding lives there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //do nothing
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        when (holder) {

            is ItemHolder -> {
                val thumbnail = holder.thumbnail


                // Throws ClassCastException if the item at this position is not a Document2.
                val item = items[position] as Document2

                // Documents whose docType equals the decoded string get a built-in drawable. Any
                // other document reloads its thumbnail only on a full bind (empty payloads), so a
                // partial update keeps the image already shown.
                if (item.docType == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                    // 使用内置图标作为占位符
                    thumbnail.setImageResource(R.drawable.kq)
                } else if (payloads.isEmpty()) {
                    // CenterCrop runs before CircleCrop, so the thumbnail is first cropped to fill
                    // the view and then cut to a circle; dontAnimate skips the fade on recycled
                    // views.
                    Glide.with(thumbnail)
                        .load(item.thumbnail)
                        .downsample(DownsampleStrategy.DEFAULT)
                        .dontAnimate()
                        .transform(CropTransformation(), ShapeTransformation())
                        .into(thumbnail)

                }

                val title = holder.titleText
                val container = holder.container
                title.text = item.title
                holder.countText.text = item.count.toString()
                holder.dateText.text = DateFormats.displayFormat.format(item.createTime)
                // The badge is shown only when locked is exactly 1; any other value hides it.
                holder.badge.visibility = if (item.locked == 1) View.VISIBLE else View.GONE

                // Each listener captures the item, position and holder as they are at this bind,
                // and replaces the one set by the previous bind of this holder.
                holder.itemView.setOnClickListener(ViewActionClickListener(this, item, position, holder));
                holder.menuButton.setOnClickListener(HolderActionClickListener(this, item, position, holder));
                holder.checkArea.setOnClickListener(ContentActionClickListener(this, item, position, holder))
                // Returning true consumes long presses, so they never turn into a click.
                holder.itemView.setOnLongClickListener { true }

                // The icon and the highlighted background are both driven by hasTopIndex(). The
                // highlight colour is derived from R.color.dt by ColorUtils, and other rows are
                // reset to transparent so a recycled view doesn't keep an old highlight.
                holder.iconView.visibility = if (item.hasTopIndex()) View.VISIBLE else View.GONE
                if (item.hasTopIndex()) {
                    container
                        .setBackgroundColor(
                            ColorUtils.highlightColor(ContextCompat.getColor(
                                context,
                                R.color.dt
                            )))
                } else {
                    container.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)


    }

    override fun getItemCount(): Int = items.size

    /**
     * The id equals the position, so it follows where a row sits, not which document it holds.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returns 1 for every position, a value onCreateViewHolder handles through its else branch
     * with an ItemHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position];

        return 1;
    }

    /**
     * Looks up the row's child views once per holder, so binding doesn't search the view tree
     * again.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(id.j2)
        val thumbnail: ImageView = itemView.findViewById(id.xc)
        val titleText: TextView = itemView.findViewById(id.am8)
        val dateText: TextView = itemView.findViewById(id.am3)
        val countText: TextView = itemView.findViewById(id.agy)
        val badge: ImageView = itemView.findViewById(id.vj)
        val checkArea: View = itemView.findViewById(id.a8p)
        val menuButton: View = itemView.findViewById(id.a8q)
        val iconView: ImageView = itemView.findViewById(id.xd)
    }

    /**
     * Holder for the layout inflated for view type 3; it keeps a reference to one labelled child
     * view.
     */
    class HeaderHolder(val rootView: View): RecyclerView.ViewHolder(rootView) {

        val labelView: View = rootView.findViewById(id.a8y)

    }

    /**
     * Holder for the NativeAdView layout of view type 2; it holds no view references of its own.
     */
    class AdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
