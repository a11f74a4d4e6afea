/*
 * Shows a grid of MyFile entries for SelectAllImagesActivity. Entries whose type has ordinal 0
 * show the camera icon and title. Images load a cropped, rounded thumbnail through Glide, plus a
 * badge counting how often they appear in the activity's selectedList. All binding happens in the
 * payload overload of onBindViewHolder, and the plain overload is empty. Taps go to an
 * ImageTapListener built on each bind from the adapter, the item and the holder.
 */
package com.nornezo.lorvetix.imageselector

import dramerex.x81
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.FileType
import app.data.entity.MyFile
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R

class ImageGridAdapter(
    val activity: SelectAllImagesActivity,
    val items: ArrayList<MyFile>
) : RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder>() {

    var selectionListener: ImageStateHolder? = null
    override fun getItemCount(): Int = items.size

    /**
     * Ids are positions, so an id stays with the slot rather than the file when items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ViewGroup = view.findViewById(R.id.i3)
        val thumbnail: ImageView = view.findViewById(R.id.w5)
        val cameraIcon : ImageView = view.findViewById(R.id.uz)
        init {
            // Looked up and checked, but not kept
            val whatTypeLayout: ViewGroup = view.findViewById(R.id.ka)
        }
        val label: TextView = view.findViewById(R.id.am8)
        val selectedOverlay : View = view.findViewById(R.id.anp)
        val countBadge: TextView = view.findViewById(R.id.alh)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(x81
            .a(byteArrayOf(), byteArrayOf(), parent)
            .inflate(R.layout.hc, parent, false))

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The default implementation forwards to the two-argument overload, which is empty here,
        // so this call binds nothing.
        super.onBindViewHolder(holder, position, payloads)

        val item = items[position]

        when (item.fileType.ordinal) {
            0 -> {
                holder.cameraIcon.visibility = View.VISIBLE
                holder.label.visibility = View.VISIBLE
                holder.label.text = item.title
                holder.thumbnail.visibility = View.INVISIBLE

            }

            FileType.IMAGE.ordinal -> {
                holder.cameraIcon.visibility = View.INVISIBLE
                holder.label.visibility = View.INVISIBLE
                holder.thumbnail.visibility = View.VISIBLE

                // Using the current drawable as the placeholder keeps a recycled cell's old
                // picture until the new one loads, and dontAnimate skips the fade. CenterCrop runs
                // before RoundedCorners(8), so the corners are cut on the cropped bitmap.
                Glide.with(holder.thumbnail)
                    .load(item.thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .placeholder(holder.thumbnail.drawable)
                    .transform(CenterCrop(), RoundedCorners(8))
                    .into(holder.thumbnail)

            }
            else -> {}
        }

        // Selection count badge and overlay
        if (item.fileType == FileType.IMAGE) {
            val selectedList = activity.selectedList

            // Counts matches instead of testing presence, because the same file can be selected
            // more than once: selected twice, the badge reads 2. This scans the whole selection on
            // every bind.
            val count = selectedList.selectedItems.count { it.file?.id == item.id }

            if (count > 0) {
                holder.countBadge.visibility = View.VISIBLE
                holder.countBadge.text = (count).toString()
                holder.selectedOverlay.visibility = View.VISIBLE
            } else {
                holder.countBadge.visibility = View.INVISIBLE
                holder.selectedOverlay.visibility = View.INVISIBLE
            }
        } else {
            // Non-image entries never show the overlay
            holder.countBadge.visibility = View.INVISIBLE
            holder.selectedOverlay.visibility = View.INVISIBLE
        }


        // Set on every bind so a recycled holder never keeps the listener for its previous item.
        holder.container.setOnClickListener(ImageTapListener(this,item,holder))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
    }
}
