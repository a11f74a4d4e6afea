/*
 * Shows one folder as a section of a sectioned RecyclerView: a header with the folder's title, its
 * image count and a check icon, then one thumbnail row per image. The `selected` flag drives both
 * the header icon and whether any image rows exist. Binding an image loads its thumbnail with
 * Glide and counts the entries in the activity's selected list that refer to that image, to drive
 * a badge and an overlay. Clicks go to separate listener classes, which reach back through
 * `activity` and `host`.
 */
package com.nornezo.lorvetix.imageselector

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import app.data.entity.Document2
import app.data.entity.Image2
import java.util.Locale
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class ImageListAdapter(
    @JvmField val activity: SelectAllImagesActivity,
    @JvmField val folder: Document2,
    @JvmField val images: List<Image2>,
    @JvmField val host: PageIndicatorListener
) : Section(SectionParameters.builder().apply {
    itemResourceId(R.layout.h8)
    headerResourceId(R.layout.h9)
}.build()) {

    // When false, the section reports no content items, so its image rows are hidden and only the
    // header is bound.
    @JvmField
    var selected = true

    override fun getContentItemsTotal(): Int {
        // For example, with 12 images this gives 12 rows while selected and 0 otherwise.
        return if (selected) images.size else 0
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return FolderItemHolder(view)
    }

    // ThumbnailHolder's fields are lateinit and are only assigned here, so a holder is usable for
    // binding only when it was created through this method.
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val holder = ThumbnailHolder(view)
        holder.thumbnail = view.findViewById(R.id.w5)
        val group = view.findViewById<ViewGroup>(R.id.ka)
        holder.overlay = view.findViewById(R.id.anp)
        holder.countBadge = view.findViewById(R.id.alh)
        return holder
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        holder as FolderItemHolder
        holder.name.text = folder.title
        holder.countText.text =
            String.format(Locale.ENGLISH, StringDecoder.decode(byteArrayOf(), byteArrayOf()), images.size)
        holder.checkIcon.setImageResource(if (selected) R.drawable.lh else R.drawable.lg)
        // The header's root passes this section and the value 0 to ActionClickListener.
        holder.root.setOnClickListener(ActionClickListener(this, 0))
        holder.checkContainer.visibility = View.INVISIBLE
        holder.checkContainer.setOnClickListener(ClearSelectionClickListener(this))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, imagePosition: Int) {
        holder as ThumbnailHolder
        val image = images[imagePosition]
        val thumbnail = holder.thumbnail
        val overlay = holder.overlay
        val countBadge = holder.countBadge
        Glide.with(thumbnail)
            .load(image.path)
            .into(thumbnail)
        val selectionManager = activity.selectedList
        val selection = selectionManager.selectedItems
        // Wrappers whose album is null never match. The same image can be selected more than once,
        // so the count can exceed one: an image picked twice shows "2" on its badge.
        val selectionCount = selection.count { selectedWrapper ->
            val item = selectedWrapper.album
            item != null && item.id == image.id
        }
        if (selectionCount > 0) {
            countBadge.visibility = View.VISIBLE
            countBadge.text = "$selectionCount"
            overlay.visibility = View.VISIBLE
        } else {
            countBadge.visibility = View.INVISIBLE
            overlay.visibility = View.INVISIBLE
        }
        // A new listener is made on every bind so that it captures the image currently at this
        // position.
        thumbnail.setOnClickListener(SelectItemClickListener(this, image))
    }

    // Views are looked up once, when the holder is constructed, and are then reused on each header
    // bind.
    inner class FolderItemHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val name = root.findViewById<TextView>(R.id.ag1)
        val countText: TextView = root.findViewById(R.id.afz)
        val checkIcon: ImageView = root.findViewById(R.id.qj)

        init {
            val box: AppCompatCheckBox = root.findViewById(R.id.gp)
        }

        val checkContainer: FrameLayout = root.findViewById(R.id.oo)
    }

    inner class ThumbnailHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var thumbnail: ImageView
        lateinit var countBadge: TextView
        lateinit var overlay: View
    }
}
