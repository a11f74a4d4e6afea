/*
 * Binds a list of MyFile entries to rows that show an icon or thumbnail, title, date, size or
 * child count, a checkbox and lock markers. Items are appended with addItem. Each bind reads the
 * activity's selectedIds to set the check state, the 1-based order badge and the tint. Clicks and
 * checkbox changes go to FileClickListener and FileCheckListener along with the item and its
 * bind-time position.
 */
package app.ui

import dramerex.x81
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.FileType
import app.data.entity.MyFile
import app.util.FileSize
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectMyFilesActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop as i_2
import com.bumptech.glide.load.resource.bitmap.CircleCrop as z_2
import app.ui.DateFormats2 as DateFormats
import listener.SelectionListener
import app.color.ColorUtils
import java.io.File

class SelectMyFilesAdapter(
    val activity: SelectMyFilesActivity,
    val showSelectorForDirs: Boolean,
    val showSelectorForFiles: Boolean,
    val selectionEnabled: Boolean,
    val viewMode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list in display order. A row's position is its index here, and getItemId returns
     * that same index as the id.
     */
    @JvmField
    val items = ArrayList<MyFile>()
    var selectionListener: SelectionListener? = null

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.hd, parent, false)
        return FileViewHolder(inflate)
    }

    /**
     * Appends without any notify call, so the new row appears only after the caller tells
     * RecyclerView the data changed.
     */
    fun addItem(item: MyFile) {
        this.items.add(item)
    }

    /**
     * Left empty on purpose: RecyclerView calls the payload overload below, which does all the
     * binding, and that overload's super call lands here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        holder as FileViewHolder
        val item = this.items[position]
        val fileType = item.fileType

        // Branches follow the declaration order of FileType
        when (fileType.ordinal) {
            0 -> {
                holder.thumbnail.setImageResource(R.drawable.kq)
                holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.typeIcon.setImageResource(R.drawable.kq)
            }
            1, 5 -> {
                val thumbnailPath = item.thumbnail
                // A full bind (empty payloads) loads the thumbnail. A payload-only rebind keeps
                // the current image and sends no request.
                if (payloads.isEmpty() && thumbnailPath != null) {
                    // The current drawable serves as the placeholder, so the row does not go blank
                    // while loading. The image is center-cropped and then circle-cropped, and it
                    // is cached on disk but not in memory.
                    Glide.with(holder.thumbnail)
                        .load(thumbnailPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .placeholder(holder.thumbnail.drawable)
                        .transform(i_2(), z_2())
                        .into(holder.thumbnail)
                } else if (thumbnailPath == null) {
                    // no thumbnail: the type's icon, not a recycled row's picture
                    Glide.with(holder.thumbnail).clear(holder.thumbnail)
                    holder.thumbnail.setImageResource(if (fileType == FileType.PDF) R.drawable.kb else R.drawable.k8)
                    holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                if (fileType == FileType.PDF) {
                    holder.typeIcon.setImageResource(R.drawable.kb)
                } else if (fileType == FileType.IMAGE) {
                    holder.typeIcon.setImageResource(R.drawable.k8)
                } else {
                    holder.typeIcon.setImageResource(R.drawable.kf)
                }
            }
            2 -> {
                holder.thumbnail.setImageResource(R.drawable.kh)
                holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.typeIcon.setImageResource(R.drawable.kh)
            }
            3 -> {
                holder.thumbnail.setImageResource(R.drawable.kd)
                holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.typeIcon.setImageResource(R.drawable.kd)
            }
            4 -> {
                holder.thumbnail.setImageResource(R.drawable.k3)
                holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.typeIcon.setImageResource(R.drawable.k3)
            }
            6 -> {
                holder.thumbnail.setImageResource(R.drawable.kf)
                holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.typeIcon.setImageResource(R.drawable.kf)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val title = holder.title
        val size = holder.size
        val fileSize = holder.sizeLabel
        val checkBox = holder.checkBox
        title.text = item.title
        // size shows the child count. For anything but a folder it is set INVISIBLE, so it keeps
        // its space in the layout.
        size.text = item.childCount.toString()
        size.visibility = if (fileType == FileType.FOLDER) View.VISIBLE else View.INVISIBLE
        if (fileType != FileType.FOLDER) {
            fileSize.visibility = View.VISIBLE
            // The byte size is read from File(item.path).length() on every bind, which gives 0 for
            // a path that does not exist. Folders hide this label with GONE.
            fileSize.text = FileSize.formatSize(File(item.path).length())
        } else {
            fileSize.visibility = View.GONE
        }
        val formatDate = DateFormats.dateFormat.format(item.createTime)
        holder.date.text = formatDate
        if (fileType == FileType.FOLDER) {
            // A folder with a negative id needs both selectionEnabled and showSelectorForDirs,
            // other folders need only selectionEnabled, and files need only showSelectorForFiles.
            // Example: with selectionEnabled true and showSelectorForDirs false, a folder with id
            // -1 hides the checkbox and a folder with id 5 shows it.
            if (item.id < 0) {
                checkBox.visibility = if (selectionEnabled && showSelectorForDirs) View.VISIBLE else View.INVISIBLE
            } else {
                checkBox.visibility = if (selectionEnabled) View.VISIBLE else View.INVISIBLE
            }
        } else {
            checkBox.visibility = if (showSelectorForFiles) View.VISIBLE else View.INVISIBLE
        }
        val selectedIds = this.activity.selectedIds
        val selectedIds2 = this.activity.selectedIds
        checkBox.isChecked = selectedIds.contains(item.id)
        // The order badge shows only when the checkbox is both checked and visible.
        holder.indexText.visibility = if (checkBox.isChecked && checkBox.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        // The badge is the item's 1-based place in selectedIds: with [7, 3], item 3 shows 2. An
        // unselected item gets 0, which the line above hides.
        holder.indexText.text = (selectedIds2.indexOf(item.id) + 1).toString()
        // Selected rows get a tint derived from color dm. Other rows are reset to transparent so a
        // recycled row does not keep an old tint.
        if (selectedIds2.contains(item.id)) {
            holder.itemView.setBackgroundColor(ColorUtils.highlightColor(ContextCompat.getColor(this.activity, R.color.dm)))
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.overlay.visibility = if (item.locked == 1) View.VISIBLE else View.GONE
        // The lock icon shows only for a PDF with a non-null, non-empty password.
        holder.lockIcon.visibility = if (fileType != FileType.PDF || item.password.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Both listeners are replaced on every bind and capture this bind's item and position.
        holder.itemView.setOnClickListener(FileClickListener(this, item, position))
        checkBox.setOnCheckedChangeListener(FileCheckListener(this, item, holder, position))
        holder.highlight.visibility = if (item.hasTopIndex()) View.VISIBLE else View.GONE
        // This runs after the selection tint, so a top-index row always shows the dt tint, even
        // when it is selected. Otherwise the selection tint set above stays.
        if (item.hasTopIndex()) {
            holder.itemView.setBackgroundColor(ColorUtils.highlightColor(ContextCompat.getColor(this.activity, R.color.dt)))
        } else if (!selectedIds2.contains(item.id)) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Every child view is looked up once, when the holder is created. Here size holds the child
     * count and sizeLabel holds the byte size.
     */
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.xc)
        val title: TextView = view.findViewById(R.id.am8)
        val date: TextView = view.findViewById(R.id.am3)
        val size: TextView = view.findViewById(R.id.agy)
        val overlay: ImageView = view.findViewById(R.id.vj)
        val typeIcon: ImageView = view.findViewById(R.id.uu)
        val indexText: TextView = view.findViewById(R.id.alg)
        val lockIcon: ImageView = view.findViewById(R.id.w2)
        val checkBox: AppCompatCheckBox = view.findViewById(R.id.gr)
        val highlight: ImageView = view.findViewById(R.id.xd)
        val sizeLabel: TextView = view.findViewById(R.id.ahv)
    }
}
