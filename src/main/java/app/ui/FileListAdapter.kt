/*
 * Shows a list of cloud files in a RecyclerView and keeps them in the order given by the adapter's
 * comparator. Callers change the list through addItem, removeItem, setItems, replaceItem,
 * updateItemStatus and refreshItem; the methods that touch one row call the matching notify
 * method, so only that row is redrawn. onBindViewHolder turns each CloudFile into one row. It
 * picks thumbnail and type icons from the MIME type's extension, asks CloudFileCache for cache,
 * download and upload state, and fills in the name and date. Taps on a row and on its menu button
 * go to the listener with action codes 0 and 2.
 */
package app.ui

import dramerex.x81
import android.graphics.Color
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import cloud.CloudFile
import app.util.FileSize
import app.cloud.signin.CloudFileCache

/**
 * Uses the generic ViewHolder type but creates only FileViewHolder rows, so onBindViewHolder casts
 * every holder it receives.
 */
class FileListAdapter(
    activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives taps on a row. action is 0 for the whole row and 2 for the menu button, and
     * position is the adapter position read at the moment of the tap.
     */
    interface ItemActionListener {
        fun onItemAction(file: CloudFile, action: Int, position: Int)
    }

    /**
     * Backing list in display order. It is public, so code that edits it directly must also call
     * the adapter's notify methods itself.
     */
    val items = ArrayList<CloudFile>()
    /**
     * May be null; a tap then still redraws the row, but no one is told.
     */
    var listener: ItemActionListener? = null

    // 使用 EntryComparator 作为排序器
    val comparator = EntryComparator()

    /**
     * Scans every item and keeps one past the last item that the new file sorts at or after, so in
     * a sorted list the file lands after any equal entries. Example: if the comparator puts the
     * new file after items 0 and 1 but before item 2, position ends at 2. On an empty list it
     * stays 0.
     */
    fun addItem(file: CloudFile) {
        var position = 0
        for (i in items.indices) {
            val current = items[i]
            if (comparator.invoke(file, current) >= 0) {
                position = i + 1
            }
        }
        // The insert comes before the notify, so the item count already includes the new row when
        // RecyclerView asks for it.
        items.add(position, file)
        notifyItemInserted(position)
    }

    /**
     * Only the first item with a matching fileId is removed; if none matches, nothing changes and
     * no notification is sent.
     */
    fun removeItem(fileId: String) {
        val index = items.indexOfFirst { it.fileId == fileId }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Sorts the new contents with the same comparator that addItem relies on, so later inserts
     * land in the right place.
     */
    fun setItems(newItems: List<CloudFile>) {
        items.clear()
        items.addAll(newItems)
        items.sortWith(Comparator { first, second -> comparator.invoke(first, second) })
    }

    /**
     * index must lie in 0 until items.size, or ArrayList throws IndexOutOfBoundsException; the
     * sort order is not checked again after the swap.
     */
    fun replaceItem(index: Int, file: CloudFile) {
        items[index] = file
        notifyItemChanged(index)
    }

    // 更新单个 item 的名称和时间戳并通知
    fun updateItemStatus(file: CloudFile, status: String) {
        // Matching needs both accountId and fileId, so an entry with the same fileId under another
        // account is left alone.
        val index = items.indexOfFirst { it.accountId == file.accountId && it.fileId == file.fileId }
        if (index >= 0) {
            // The status text goes into name, so it shows as the row's title at the next bind;
            // modifiedTime becomes the current time in milliseconds and then shows as the row's
            // date.
            items[index].name = status
            items[index].modifiedTime = System.currentTimeMillis()
            notifyItemChanged(index)
        }
    }

    /**
     * Only asks for a redraw; onBindViewHolder then reads the cache, download and upload state
     * again. The row is found by fileId.
     */
    fun refreshItem(accountId: String, fileId: String) {
        val index = items.indexOfFirst { it.fileId == fileId }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Looks up the row's child views once, when the row is created, so binding does no
     * findViewById calls.
     */
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.xc)
        val titleView: TextView = view.findViewById(R.id.am8)
        val iconView: ImageView = view.findViewById(R.id.uu)
        val sizeView: TextView = view.findViewById(R.id.ahv)
        val dateView: TextView = view.findViewById(R.id.am3)
        val progressText: TextView = view.findViewById(R.id.alw)
        val progressIcon: ImageView = view.findViewById(R.id.x0)
        val statusIcon: ImageView = view.findViewById(R.id.tu)
        val menuButton: View = view.findViewById(R.id.a8q)
        val badgeIcon: ImageView = view.findViewById(R.id.u8)  // 徽章图标
    }

    /**
     * Every row uses the same layout, whatever viewType is; passing attachToRoot as false lets
     * RecyclerView attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = x81.a(
            byteArrayOf(), byteArrayOf(), parent
        )
        val view = inflater.inflate(R.layout.gf, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only FileViewHolder; a second row type
        // would throw ClassCastException here.
        val holder = holder as FileViewHolder
        val file = items[position]
        val isFolder = file.isFolder
        val type = file.mimeType
        val thumbUrl = file.thumbnailUrl

        holder.apply {
            val currentThumb = thumbnail
            val currentIcon = iconView
            // a recycled row's thumbnail load is let go, so it can't land on this row's icon
            Glide.with(currentThumb).clear(currentThumb)
            
            // Files get a visible size line and a type icon; folders take the else branch further
            // down.
            if (!isFolder) {
                sizeView.visibility = View.VISIBLE
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                val size = file.size
                // A null size is shown as 0 through FileSize.formatSize.
                sizeView.text = FileSize.formatSize(size ?: 0L)

                // With a thumbnail URL, Glide fills the thumbnail view and only the small icon
                // shows the type. Without one, the type drawable fills the thumbnail as well.
                if (!TextUtils.isEmpty(thumbUrl)) {
                     Glide.with(currentThumb)
                        .load(thumbUrl)
                        .into(currentThumb)
                     
                     val mimeType = type
                     // getExtensionFromMimeType returns null for a type it does not know, and that
                     // case gets the generic kf drawable.
                     val ext = MimeTypeMap.getSingleton()
                         .getExtensionFromMimeType(mimeType)
                     
                     if (ext != null) {
                         // when compares ext with each decoded string in order and takes the first
                         // equal branch. Several branches share a drawable, and any extension that
                         // matches none gets kf.
                         when (ext) {
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.kh)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.k8)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.k8)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.kb)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.k8)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.kd)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.k3)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.kh)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.k8)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.kd)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.k8)
                          }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                              currentIcon.setImageResource(R.drawable.k3)
                          }
                          else -> {
                              currentIcon.setImageResource(R.drawable.kf)
                          }
                     }
                     } else {
                         currentIcon.setImageResource(R.drawable.kf)
                     }
                     
                     
                } else {
                    // 没有缩略图时按扩展名显示图标
                    val mimeType = type
                    val ext = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(mimeType)
                    // Unlike the branch above, ext is not checked for null first, so a null ext is
                    // compared with each string in turn.
                    when (ext) {
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.kh)
                            // FIT_CENTER scales the whole drawable to fit inside the thumbnail
                            // view and keeps its aspect ratio.
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.kh)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.k8)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.k8)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.k8)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.k8)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.kb)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.kb)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.k8)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.k8)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.kd)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.kd)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.k3)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.k3)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.kh)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.kh)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.k8)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.k8)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.kd)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.kd)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.k8)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.k8)
                        }
                          StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()) -> {
                            currentThumb.setImageResource(R.drawable.k3)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.k3)
                        }
                        else -> {
                            currentThumb.setImageResource(R.drawable.kf)
                            currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                            currentIcon.setImageResource(R.drawable.kf)
                        }
                    }
                }
            } else {
                // A folder shows no size, and both the thumbnail and the icon get the folder
                // drawable.
                sizeView.visibility = View.GONE
                currentThumb.setImageResource(R.drawable.kq)
                currentThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                currentIcon.setImageResource(R.drawable.kq)
            }
        }
        
        
        // 显示云端文件状态图标
        if (!file.isFolder) {
            // Set on every file bind because folder rows hide this icon and rows are reused.
            holder.statusIcon.visibility = View.VISIBLE
            val cache = CloudFileCache
            // 缓存状态
            if (cache.isCached(file)) {
                holder.statusIcon.setImageResource(R.drawable.id)
                holder.statusIcon.imageTintList = tint(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            } else {
                holder.statusIcon.setImageResource(R.drawable.iw)
                holder.statusIcon.imageTintList = tint(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
            }
            
            // 显示下载进度
            if (cache.isDownloading(file)) {
                val progress = cache.getDownloadProgress(file.accountId, file.fileId)
                holder.progressIcon.visibility = View.VISIBLE
                holder.progressIcon.setImageResource(R.drawable.jh) // 下载图标
                holder.progressText.visibility = View.VISIBLE
                holder.progressText.text = "$progress%"
            } else if (CloudFileCache.isUploading(file)) {
                // 显示上传进度
                val progress = CloudFileCache.getUploadProgress(file.accountId, file.fileId)
                holder.progressIcon.visibility = View.VISIBLE
                holder.progressIcon.setImageResource(R.drawable.p3) // 上传图标
                holder.progressText.visibility = View.VISIBLE
                holder.progressText.text = "$progress%"
            } else {
                // With no transfer running, both progress views are hidden, so a reused row does
                // not show an earlier percentage.
                holder.progressIcon.visibility = View.GONE
                holder.progressText.visibility = View.GONE
            }
        
        } else {
            holder.statusIcon.visibility = View.GONE
            holder.progressIcon.visibility = View.GONE
            holder.progressText.visibility = View.GONE
        }
        
        // name may hold a status string written by updateItemStatus.
        holder.titleView.text = file.name
        // DateFormats2.dateFormat formats modifiedTime, which updateItemStatus sets to the current
        // time in milliseconds.
        val dateStr = DateFormats2.dateFormat.format(file.modifiedTime)
        holder.dateView.text = dateStr
        
        // 显示徽章
        if (file.accountId == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
            holder.badgeIcon.setImageResource(R.drawable.kv)
        }

        // Handlers are set again on every bind and replace those of the row's earlier file. Each
        // captures this bind's file but reads bindingAdapterPosition only when tapped.
        holder.itemView.setOnClickListener {
            listener?.onItemAction(file, 0, holder.bindingAdapterPosition)
            // Redraws the row after the listener runs, so any state the listener changed in
            // CloudFileCache or in the item shows up.
            notifyItemChanged(holder.bindingAdapterPosition)
        }

        // Same as a tap on the row, but with action 2.
        holder.menuButton.setOnClickListener {
            listener?.onItemAction(file, 2, holder.bindingAdapterPosition)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    // The tint colours are hidden strings (""), which Color.parseColor rejects: the icon keeps its own colour then.
    private fun tint(color: String) = runCatching { ColorStateList.valueOf(Color.parseColor(color)) }.getOrNull()
}
