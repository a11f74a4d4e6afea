/*
 * Shows a list of MyFile rows, each with a type icon, title, creation date, size or child count,
 * and several status markers. Callers fill items through addItem and set listener.
 * onCreateViewHolder inflates a row and caches its views in FileViewHolder, and the payload form
 * of onBindViewHolder fills every view from the MyFile at that position. Taps on the action and
 * menu views go to listener with the id of the tapped view, while the row itself gets a
 * RemoveClickListener. Files with hasTopIndex() get a highlighted background, and files listed in
 * BadgeManager.pendingFileIds get an overlay.
 */
package app.ui

import dramerex.x81
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeManager
import app.color.ColorUtils
import app.data.entity.FileType
import app.data.entity.MyFile
import app.ui.DateFormats2 as DateFormats
import app.util.FileSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.nornezo.lorvetix.R
import java.io.File

/**
 * context is used only to resolve the highlight color at bind time.
 */
class FileListAdapter2(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions index straight into this list, so its order is the row order.
     */
    val items: ArrayList<MyFile> = ArrayList<MyFile>()
    var listener: ItemActionListener? = null

    /** A row action of the file list: the file, its position and the id of the view tapped. */
    interface ItemActionListener {
        fun onItemAction(myFile: MyFile, position: Int, viewId: Int)

        /**
         * Defaults to onItemAction, so an implementer that overrides only onItemAction receives
         * both kinds of call.
         */
        fun onItemClick(myFile: MyFile, position: Int, viewId: Int) = onItemAction(myFile, position, viewId)
    }

    /**
     * Each row view is looked up once when the holder is made, so binding does no findViewById
     * calls.
     */
    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById<View>(R.id.j2)
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.xc)
        val badgeIcon: ImageView = itemView.findViewById<ImageView>(R.id.vj)
        val overlay: View = itemView.findViewById<View>(R.id.ajg)
        val nameText: TextView = itemView.findViewById<TextView>(R.id.am8)
        val dateText: TextView = itemView.findViewById<TextView>(R.id.am3)
        val sizeText: TextView = itemView.findViewById<TextView>(R.id.ahv)
        val countText: TextView = itemView.findViewById<TextView>(R.id.agy)
        val starIcon: ImageView = itemView.findViewById<ImageView>(R.id.xd)
        val actionView: View = itemView.findViewById<View>(R.id.a8p)
        val lockIcon: ImageView = itemView.findViewById<ImageView>(R.id.w2)
        val typeIcon: ImageView = itemView.findViewById<ImageView>(R.id.uu)
        val menuButton: View = itemView.findViewById<View>(R.id.a8q)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Appends without notifying the adapter, so the caller must send a notify call before the new
     * row is shown.
     */
    fun addItem(item: MyFile) {
        this.items.add(item)
    }

    /**
     * The id is the position, so an item's id changes when rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * attachToRoot is false, so the RecyclerView itself adds the row to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(
            R.layout.gh, parent, false
        )
        return FileViewHolder(itemView)
    }

    /**
     * Left empty because all binding happens in the payload overload below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base call only reaches the empty overload above.
        super.onBindViewHolder(holder, position, payloads)
        val viewHolder = holder as FileViewHolder
        val myFile = this.items.get(position)

        // A MyFile with a null fileType throws here, before any view is touched.
        val fileType = myFile.fileType!!
        // The main icon and the type icon are chosen by the enum ordinal; an ordinal outside 0 to
        // 6 throws NoWhenBranchMatchedException.
        when (fileType.ordinal) {
            0 -> {
                viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                viewHolder.iconView.setImageResource(R.drawable.kq)
                viewHolder.typeIcon.setImageResource(R.drawable.kq)
            }

            // The main icon is replaced only on a full bind with empty payloads, so a partial
            // update keeps the loaded thumbnail. A thumbnail is center-cropped and then cut to a
            // circle; without one, PDF gets kb and every other type gets k8.
            1, 5 -> {
                if (payloads.isEmpty()) {
                    if (myFile.thumbnail != null) {
                        val imageView = viewHolder.iconView
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(imageView).load(myFile.thumbnail).transform(CenterCrop(), CircleCrop()).into(imageView)
                    } else {
                        viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        viewHolder.iconView.setImageResource(if (fileType == FileType.PDF) R.drawable.kb else R.drawable.k8)
                    }
                }

                // The type icon is set on every bind: kb for PDF, k8 for IMAGE and kf for any
                // other type that reaches this branch.
                if (fileType == FileType.PDF) {
                    viewHolder.typeIcon.setImageResource(R.drawable.kb)
                } else if (fileType == FileType.IMAGE) {
                    viewHolder.typeIcon.setImageResource(R.drawable.k8)
                } else {
                    viewHolder.typeIcon.setImageResource(R.drawable.kf)
                }
            }

            2 -> {
                viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                viewHolder.iconView.setImageResource(R.drawable.kh)
                viewHolder.typeIcon.setImageResource(R.drawable.kh)
            }

            3 -> {
                viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                viewHolder.iconView.setImageResource(R.drawable.kd)
                viewHolder.typeIcon.setImageResource(R.drawable.kd)
            }

            4 -> {
                viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                viewHolder.iconView.setImageResource(R.drawable.k3)
                viewHolder.typeIcon.setImageResource(R.drawable.k3)
            }

            6 -> {
                viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                viewHolder.iconView.setImageResource(R.drawable.kf)
                viewHolder.typeIcon.setImageResource(R.drawable.kf)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Folders hide the size. Other files show the on-disk length of path, which File.length
        // reports as 0 for a missing file.
        if (fileType == FileType.FOLDER) {
            viewHolder.sizeText.setVisibility(View.GONE)
        } else {
            viewHolder.sizeText.setVisibility(View.VISIBLE)
            viewHolder.sizeText.setText(FileSize.formatSize(File(myFile.path).length()))
        }


        val tvTitle = viewHolder.nameText
        val tvTip = viewHolder.overlay
        val root = viewHolder.container
        val tvCount = viewHolder.countText

        tvTitle.setText(myFile.title)
        val lockIcon = viewHolder.lockIcon
        val pw = myFile.password
        val isPdf = fileType == FileType.PDF
        // A null or empty password counts as none. The lock shows only for a PDF with a password,
        // and INVISIBLE keeps its space in the layout.
        val hasPassword: Boolean = pw != null && pw.length > 0
        lockIcon.setVisibility(if (isPdf && hasPassword) View.VISIBLE else View.INVISIBLE)

        // The count is filled on every bind but is visible only for folders.
        tvCount.setText("" + myFile.childCount)
        tvCount.setVisibility(if (fileType == FileType.FOLDER) View.VISIBLE else View.INVISIBLE)

        viewHolder.dateText.setText(DateFormats.dateFormat.format(myFile.createTime))
        // Only locked == 1 shows the badge; any other value hides it.
        viewHolder.badgeIcon.setVisibility(if (myFile.locked == 1) View.VISIBLE else View.GONE)

        // Each listener captures position and myFile at bind time and uses them until the holder
        // is bound again.
        viewHolder.itemView.setOnClickListener(RemoveClickListener(position, viewHolder, this, myFile))
        // Action and menu taps share one callback and are told apart by the view id passed along.
        viewHolder.actionView.setOnClickListener { listener?.onItemAction(myFile, position, viewHolder.actionView.id) }
        // Returning true consumes the long press.
        viewHolder.itemView.setOnLongClickListener { true }
        viewHolder.menuButton.setOnClickListener { listener?.onItemAction(myFile, position, viewHolder.menuButton.id) }
        viewHolder.starIcon.setVisibility(if (myFile.hasTopIndex()) View.VISIBLE else View.GONE)
        // Rows with hasTopIndex() get the adjusted R.color.dt background. Others are reset to 0,
        // which is fully transparent, so a reused holder does not keep an earlier highlight.
        if (myFile.hasTopIndex()) {
            var topColor = ContextCompat.getColor(context, R.color.dt)
            topColor = ColorUtils.adjustColor(topColor)
            root.setBackgroundColor(topColor)
        } else {
            root.setBackgroundColor(0)
        }

        // The overlay shows only for a non-folder file whose id is in BadgeManager.pendingFileIds.
        var showTip = false
        if (!myFile.isFolder()) {
            val showTipIds = BadgeManager.pendingFileIds
            if (showTipIds.contains(myFile.id)) {
                showTip = true
            }
        }
        tvTip.setVisibility(if (showTip) View.VISIBLE else View.GONE)
    }
}
