/*
 * Binds search results into a RecyclerView, where each DisplayItem carries a document, an image or
 * a file, and the row is filled from whichever is present. Callers fill the adapter's items list
 * and must notify it after changes. All binding happens in the payload overload of
 * onBindViewHolder. Each bind picks a thumbnail, a subtitle, an optional count, a date, a badge
 * and a status icon, then attaches a fresh click listener built from the adapter and the item.
 */
package app.ui

import dramerex.x81
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.FileType
import app.ui.DateFormats2 as DateFormats
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ThumbnailCropTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ThumbnailCornerTransformation
import app.search.DisplayItem
import app.search.SearchClickListener
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.search.SearchInternalActivity

class SearchResultAdapter(activity: SearchInternalActivity,
                          val clickListener: SearchClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; after any change the adapter must be
     * notified, or RecyclerView binds positions that no longer match the list.
     */
    @JvmField val items = ArrayList<DisplayItem>()

    /**
     * The id is just the position, so it names a slot rather than an item: after a move or removal
     * a different item gets the same id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // binding is done in the payload overload
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the view itself;
     * every viewType gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = x81.a(byteArrayOf(), byteArrayOf(), parent)
            .inflate(R.layout.h6, parent, false)
        return SearchResultViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        pos: Int,
        payloads: MutableList<Any>
    ) {

        // The cast holds because onCreateViewHolder only creates SearchResultViewHolder; any other
        // holder type would throw ClassCastException here.
        holder as SearchResultViewHolder
        // The base payload overload forwards to the two-argument onBindViewHolder, which is empty,
        // so this call binds nothing.
        super.onBindViewHolder(holder, pos, payloads)

        val data = items[pos]
        val title = holder.title
        val rightContainer = holder.pageCount

        // title
        val doc = data.document
        // Every item needs at least one of document, image or file, because the last branches
        // below force file non-null; an item with none throws NullPointerException.
        val simpleDoc = data.image
        val folder = data.file

        // The title checks file first, while the thumbnail, subtitle and date check document
        // first. So an item with both a file and a document takes its title from the file branch
        // and the rest from the document.
        title.text = if (folder != null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else if (doc != null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // thumbnail
        val thumbnailView = holder.thumbnail

        if (doc != null) {

            // Documents whose docType matches get the same fixed drawable as FileType.Doc. Other
            // documents load their thumbnail through Glide with the crossfade off, center-cropped
            // and then circle-cropped.
            if (doc.docType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                thumbnailView.setImageResource(R.drawable.kq)

            } else {

                Glide.with(thumbnailView).load(doc.thumbnail).downsample(DownsampleStrategy.DEFAULT).dontAnimate()
                    .transform(ThumbnailCropTransformation(), ThumbnailCornerTransformation())
                    .into(thumbnailView)
            }

        } else if (simpleDoc != null) {

            // Images load straight from their path with default downsampling and no transforms, so
            // they keep their own shape.
            Glide.with(thumbnailView).load(simpleDoc.path).downsample(DownsampleStrategy.DEFAULT).dontAnimate().into(thumbnailView)

        } else {

            // The fixed-icon types use FIT_CENTER so the drawable scales to fit the view. FOLDER
            // and Video use CENTER and load through Glide with the same crop pair as documents,
            // FOLDER from folder.path and Video from folder.thumbnail.
            when (folder!!.fileType) {

                FileType.Doc -> {
                    thumbnailView.setImageResource(R.drawable.kq)
                    thumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }

                FileType.Zip -> {
                    thumbnailView.setImageResource(R.drawable.kf)
                    thumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }

                FileType.Excel -> {
                    thumbnailView.setImageResource(R.drawable.kd)
                    thumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }

                FileType.FOLDER -> {
                    thumbnailView.setScaleType(ImageView.ScaleType.CENTER)
                    Glide.with(thumbnailView).load(folder.path)
                        .transform(ThumbnailCropTransformation(), ThumbnailCornerTransformation())
                        .into(thumbnailView)
                }

                FileType.PDF -> {
                    thumbnailView.setImageResource(R.drawable.k3)
                    thumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }

                FileType.PPT -> {
                    thumbnailView.setImageResource(R.drawable.kh)
                    thumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }

                FileType.Video -> {
                    thumbnailView.setScaleType(ImageView.ScaleType.CENTER)
                    Glide.with(thumbnailView).load(folder.thumbnail)
                        .transform(ThumbnailCropTransformation(), ThumbnailCornerTransformation())
                        .into(thumbnailView)
                }

                else -> {}
            }
        }

        // Shown in the path view: the title of whichever source wins, with a null image title
        // shown as an empty string.
        val desc =
            if (doc != null) {
                doc.title

            } else if (simpleDoc != null) {
                simpleDoc.title ?: ""

            } else {
                folder!!.title
            }
        holder.path.text = desc


        // Only documents and files whose isFolder() is true show the count. INVISIBLE rather than
        // GONE keeps the view's space reserved, so the other views line up the same in every row.
        if (doc != null || (folder != null && folder.isFolder())) {
            // page count for documents, child count for folders
            val count = if (doc != null) {
                doc.count

            } else if (simpleDoc != null) {
                -1

            } else {
                data.file!!.childCount
            }
            // The count becomes text before setText, which avoids the setText(Int) overload that
            // would treat the number as a string resource id.
            rightContainer.setText(count.toString())

            rightContainer.visibility = View.VISIBLE
        } else {

            rightContainer.visibility = View.INVISIBLE
        }


        val date =
            if (doc != null) {
                doc.createTime

            } else if (simpleDoc != null) {
                simpleDoc.createTime

            } else {
                folder!!.createTime
            }

        // Dates from all three sources go through the one shared formatter, so every row uses the
        // same pattern.
        holder.date.text = DateFormats.dateFormat.format(date)

        // The badge and status icon use GONE, so when hidden they take no space, unlike the count
        // view.
        holder.badge.visibility = if (data.hasBadge()) {
            View.VISIBLE
        } else View.GONE


        // TextUtils.isEmpty treats null as empty, so a file with a null or empty password hides
        // the status icon.
        holder.statusIcon.visibility = if (folder != null && !TextUtils.isEmpty(folder.password)) {
            View.VISIBLE
        } else View.GONE


        // A new listener is built on every bind so it holds this row's current item; one kept from
        // a recycled holder would act on the item bound before.
        holder.itemView.setOnClickListener(ActionClickListener(this, data, 0))

    }


    /**
     * Child views are looked up once when the row is created, so each bind reuses the references
     * instead of searching the view tree; the bind code calls pageCount rightContainer.
     */
    class SearchResultViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val thumbnail = itemView.findViewById<ImageView>(R.id.xc)
        val title = itemView.findViewById<TextView>(R.id.ain)
        val path = itemView.findViewById<TextView>(R.id.am8)
        val date = itemView.findViewById<TextView>(R.id.am3)
        val pageCount = itemView.findViewById<TextView>(R.id.agy)
        val badge = itemView.findViewById<ImageView>(R.id.vj)
        val statusIcon = itemView.findViewById<ImageView>(R.id.w2)


    }

}
