/*
 * Binds a list of MyFile rows for ManageMyFileActivity, showing an icon or thumbnail, size, date,
 * child count, lock and password marks, and a selection checkbox with its pick order. Selection is
 * a list of ids in selectedIds, kept in the order picked, and getSelectedItems maps it back to
 * items. All row drawing happens in the payload overload of onBindViewHolder. clearSelection
 * rebinds every row with a payload argument. Each bind attaches a new TagToggleClickListener
 * holding the row's item, position and selection state at that moment.
 */
package app.ui

import dramerex.x81
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.FileType
import app.data.entity.MyFile
import app.util.FileSize
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ManageMyFileActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ThumbnailScaleTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ThumbnailShapeTransformation
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.color.ColorUtils
import app.ui.DateFormats2 as DateFormats
import java.io.File

class FileAdapter(
    val activity: ManageMyFileActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selectable = true

    @JvmField
    val items = ArrayList<MyFile>()
    @JvmField
    val selectedIds = ArrayList<Int>()
    /**
     * files and selectedFiles are the same list objects as items and selectedIds, not copies, so a
     * change made through one name is seen through the other.
     */
    @JvmField
    val files = items
    @JvmField
    val selectedFiles = selectedIds


    /**
     * Returns items in selection order and skips ids that match no current item; e.g. items with
     * ids 3, 5, 7 and selectedIds [7, 9, 3] give item 7, then item 3. If two items share an id,
     * the later one in items wins.
     */
    fun getSelectedItems(): List<MyFile> {
        val itemsMap = items.associateBy { it.id }
        return selectedIds.mapNotNull { itemsMap[it] }
    }


    fun clearSelection() {
        selectedIds.clear()
        // Rebinds every row so checkboxes, order numbers and backgrounds lose their selected look;
        // the extra argument reaches onBindViewHolder as a payload.
        notifyItemRangeChanged(0, items.size, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the row position, so it follows the index and not the file.
        return position.toLong()
    }

    /**
     * Left empty: the payload overload below does the binding, and its super call lands here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * Inflates R.layout.gk without attaching it, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(
                R.layout.gk,
                parent,
                false
            )
        return FileViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as FileViewHolder
        super.onBindViewHolder(viewHolder, position, payloads)
        val item = items[position]
        when (item.fileType) {
            FileType.FOLDER -> {
                viewHolder.thumbnail.setImageResource(R.drawable.kq)
                viewHolder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                viewHolder.typeIcon.setImageResource(R.drawable.kq)
            }

            FileType.PDF, FileType.IMAGE -> {
                // A full bind (no payloads) with a thumbnail loads it through Glide,
                // center-cropped and then circle-cropped, with the current picture as placeholder
                // so the old image stays until the load ends. On a payload bind with a thumbnail,
                // the image is left untouched.
                if (payloads.isEmpty() && item.thumbnail != null) {
                    Glide.with(viewHolder.thumbnail)
                        .load(item.thumbnail)
                        .placeholder(viewHolder.thumbnail.drawable)
                        .transform(ThumbnailScaleTransformation(), ThumbnailShapeTransformation())
                        .into(viewHolder.thumbnail)
                } else if (item.thumbnail == null) {
                    // no thumbnail: the type's icon, not a recycled row's picture
                    Glide.with(viewHolder.thumbnail).clear(viewHolder.thumbnail)
                    // PDFs get kb and images get k8, which match the type icons set below.
                    viewHolder.thumbnail.setImageResource(if (item.fileType == FileType.PDF) R.drawable.kb else R.drawable.k8)
                    viewHolder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                when (item.fileType) {
                    FileType.PDF -> {
                        viewHolder.typeIcon.setImageResource(R.drawable.kb)
                    }

                    FileType.IMAGE -> {
                        viewHolder.typeIcon.setImageResource(R.drawable.k8)
                    }

                    else -> {
                        viewHolder.typeIcon.setImageResource(R.drawable.kf)
                    }
                }
            }

            FileType.g -> {
                viewHolder.thumbnail.setImageResource(R.drawable.kh)
                viewHolder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                viewHolder.typeIcon.setImageResource(R.drawable.kh)
            }

            FileType.h -> {
                viewHolder.thumbnail.setImageResource(R.drawable.kd)
                viewHolder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                viewHolder.typeIcon.setImageResource(R.drawable.kd)
            }

            FileType.h -> {
                viewHolder.thumbnail.setImageResource(R.drawable.k3)
                viewHolder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                viewHolder.typeIcon.setImageResource(R.drawable.k3)
            }

            FileType.h -> {
                viewHolder.thumbnail.setImageResource(R.drawable.kf)
                viewHolder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                viewHolder.typeIcon.setImageResource(R.drawable.kf)
            }

            else -> {
                viewHolder.thumbnail.setImageResource(R.drawable.kf)
                viewHolder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                viewHolder.typeIcon.setImageResource(R.drawable.kf)
            }
        }
        // Size is read from disk with File.length on every bind, which gives 0 for a missing file;
        // folders hide the size field.
        if (item.fileType != FileType.FOLDER) {
            viewHolder.sizeText.visibility = View.VISIBLE
            viewHolder.sizeText.text = FileSize.formatSize(File(item.path).length())
        } else {
            viewHolder.sizeText.visibility = View.GONE
        }
        val nameText = viewHolder.nameText
        val container = viewHolder.container
        val orderTextId = viewHolder.orderText
        val countText = viewHolder.countText
        val checkBox = viewHolder.checkBox
        nameText.text = item.title
        countText.text = item.childCount.toString()
        // Non-folders use INVISIBLE rather than GONE, so the count keeps its space and the row
        // layout does not shift.
        countText.visibility =
            if (item.fileType == FileType.FOLDER) View.VISIBLE else View.INVISIBLE
        viewHolder.dateText.text = DateFormats.dateFormat.format(item.createTime)
        // Selection is matched by id, so it survives a reorder of items as long as the ids stay
        // the same.
        val isSelected = selectedIds.contains(item.id)
        checkBox.visibility =
            if (selectable || item.fileType != FileType.FOLDER) View.VISIBLE else View.INVISIBLE
        checkBox.isChecked = isSelected
        // orderText shows the 1-based place in selectedIds: with selectedIds [9, 4], item 4 shows
        // 2. For an unselected row, indexOf gives -1 and the text becomes 0, but the view is
        // invisible then.
        orderTextId.visibility =
            if (isSelected && checkBox.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        orderTextId.text = (selectedIds.indexOf(item.id) + 1).toString()
        // The selected color wins over the top-index color. 0 means no highlight, and
        // setBackgroundColor(0) makes the background transparent, which clears a color left behind
        // by a recycled row.
        val colorResId = when {
            isSelected -> {
                R.color.dm
            }

            item.hasTopIndex() -> {
                R.color.dt
            }

            else -> {
                0
            }
        }
        if (colorResId != 0) container.setBackgroundColor(
            ColorUtils.highlightColor(
                ContextCompat.getColor(
                    activity,
                    colorResId
                )
            )
        ) else container.setBackgroundColor(0)
        // Only a locked value of exactly 1 shows the lock.
        viewHolder.lockIcon.visibility = if (item.locked == 1) View.VISIBLE else View.GONE
        viewHolder.tagIcon.visibility =
            if (item.fileType == FileType.PDF && !item.password.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        viewHolder.menuIcon.visibility = if (item.hasTopIndex()) View.VISIBLE else View.GONE
        // The listener captures isSelected and position at bind time, so after a selection or
        // position change the row must be rebound, or a click acts on stale values.
        viewHolder.itemView.setOnClickListener(
            TagToggleClickListener(
                isSelected,
                this,
                item,
                position
            )
        )
    }

    /**
     * Looks up every child view once when the holder is created, so later binds reuse these
     * references.
     */
    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.j2)
        val thumbnail: ImageView = itemView.findViewById(R.id.xc)
        val nameText: TextView = itemView.findViewById(R.id.am8)
        val dateText: TextView = itemView.findViewById(R.id.am3)
        val countText: TextView = itemView.findViewById(R.id.agy)
        val lockIcon: ImageView = itemView.findViewById(R.id.vj)
        val typeIcon: ImageView = itemView.findViewById(R.id.uu)
        val orderText: TextView = itemView.findViewById(R.id.alg)
        val tagIcon: ImageView = itemView.findViewById(R.id.w2)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.gr)
        val sizeText: TextView = itemView.findViewById(R.id.ahv)
        val menuIcon: ImageView = itemView.findViewById(R.id.xd)
    }
}

