/*
 * Binds a list of cloud files and folders to rows of a RecyclerView on a selection screen. Items
 * are appended through addItem and read by position. Each bind reads the activity's selectedIds
 * list, so the checkbox, order number and highlight match that list as it stood when the row was
 * bound. Which rows show a checkbox depends on the three boolean flags passed to the constructor.
 * Row taps and checkbox changes go to listener objects that receive this adapter, the item and its
 * position.
 */
package adapter

import dramerex.x81
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ResultHandler
import com.nornezo.lorvetix.activity.SelectCloudFilesActivity
import app.color.ColorUtils
import app.ui.CloudFileCheckListener
import app.ui.SelectFileClickListener
import app.ui.dateFormat
import app.util.text.StringDecoder.xorDecode
import cloud.CloudFile
import app.util.FileSize

class CloudFilesAdapter(
  val activity: SelectCloudFilesActivity,
  val multiSelect: Boolean,
  val checkboxVisible: Boolean,
  val selectionEnabled: Boolean,
  val viewType: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Backing list in insertion order; addItem only appends and issues no change notification.
   */
  val items = ArrayList<CloudFile>()
  @JvmField
  var callback: ResultHandler? = null
  /**
   * Selection limit taken from multiSelect: false gives 1 and true gives Int.MAX_VALUE.
   */
  val maxSelection get() = if (multiSelect) Int.MAX_VALUE else 1

  fun addItem(file: CloudFile) {
    items.add(file)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The id is the adapter position, so an item's id changes whenever its position in the list
   * changes.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  /**
   * Left empty because all binding happens in the payload overload below.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The row is inflated with parent for its layout params but not attached (false), since
    // RecyclerView attaches the row itself.
    val v = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(
      R.layout.ha,
      parent,
      false
    )
    return ItemHolder(v)
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // The cast holds because onCreateViewHolder only creates ItemHolder instances.
    val h = holder as ItemHolder
    // The base implementation forwards to the empty two-argument overload, so payloads are ignored
    // and every bind redraws the whole row.
    super.onBindViewHolder(h, position, payloads)
    val item = items[position]
    val isFolder = item.isFolder
    val mimeType = item.mimeType
    val thumbnailLink = item.thumbnailLink
    val id = item.id
    if (!isFolder) {
      val dateView = h.dateView
      val iconView = h.iconView
      val thumbnailView = h.thumbnail
      dateView.visibility = View.VISIBLE
      // For files, dateView holds the formatted size, and a missing size is shown as zero.
      h.dateView.text = FileSize.formatSize(item.size ?: 0L)
      // With a thumbnail link, Glide loads the image into the thumbnail and only the small icon is
      // chosen by type. Without a link, both views get the type drawable.
      if (!TextUtils.isEmpty(thumbnailLink)) {
        Glide.with(thumbnailView)
          .load(thumbnailLink)
          .into(thumbnailView)
        // The extension comes from the MIME type. The when arms are checked top to bottom, and the
        // first decoded string equal to the extension picks the drawable. kf is used when nothing
        // matches or no extension is found.
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        if (ext != null) {
          when (ext) {
            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.kh)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.kb)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.kd)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.k3)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.kh)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.kd)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              iconView.setImageResource(R.drawable.k3)
            }

            else -> {
              iconView.setImageResource(R.drawable.kf)
            }
          }
        } else {
          iconView.setImageResource(R.drawable.kf)
        }
      } else {
        // Clearing first cancels any Glide load left over from a previous item in this recycled
        // holder, which could otherwise overwrite the drawable set below.
        Glide.with(thumbnailView).clear(thumbnailView)
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        if (ext != null) {
          when (ext) {
            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.kh)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.kh)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.k8)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.k8)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.kb)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.kb)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.k8)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.kd)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.kd)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.k3)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.k3)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.kh)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.kh)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.k8)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.kd)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.kd)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.k8)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.k8)
            }

            xorDecode(byteArrayOf(), byteArrayOf()) -> {
              thumbnailView.setImageResource(R.drawable.k3)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.k3)
            }

            else -> {
              thumbnailView.setImageResource(R.drawable.kf)
              thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
              iconView.setImageResource(R.drawable.kf)
            }
          }
        } else {
          thumbnailView.setImageResource(R.drawable.kf)
          thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
          iconView.setImageResource(R.drawable.kf)
        }
      }
    } else {
      val dateView = h.dateView
      val thumbnailView = h.thumbnail
      // GONE hides the size line for folders and removes its space; both image views then get the
      // kq drawable.
      dateView.visibility = View.GONE
      Glide.with(thumbnailView).clear(thumbnailView)
      thumbnailView.setImageResource(R.drawable.kq)
      thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
      h.iconView.setImageResource(R.drawable.kq)
    }
    val titleView = h.titleView
    val orderView = h.orderView
    val checkView = h.checkBox
    titleView.text = item.name
    // sizeView receives the item's date, formatted by the shared dateFormat.
    h.sizeView.text = dateFormat.format(item.date)
    if (item.isFolder) {
      // A folder with neither id nor path is checkable only when selection is enabled in
      // multi-select mode. Other folders follow selectionEnabled, and files follow
      // checkboxVisible. INVISIBLE keeps the checkbox's space so rows stay aligned.
      if (TextUtils.isEmpty(id) && TextUtils.isEmpty(item.path)) {
        checkView.visibility = if (selectionEnabled && multiSelect) View.VISIBLE else View.INVISIBLE
      } else {
        checkView.visibility = if (selectionEnabled) View.VISIBLE else View.INVISIBLE
      }
    } else {
      checkView.visibility = if (checkboxVisible) View.VISIBLE else View.INVISIBLE
    }
    val selectedIds = activity.selectedIds
    val selectedOrder = activity.selectedIds
    // The checked state is whether the id is in activity.selectedIds at bind time.
    checkView.isChecked = selectedIds.indexOf(id) >= 0
    // The order label shows only for a checkbox that is both checked and visible.
    orderView.visibility = if (checkView.isChecked && checkView.visibility == View.VISIBLE) {
      View.VISIBLE
    } else {
      View.INVISIBLE
    }
    // The order is the 1-based index in the selection list: an id at index 2 shows 3. An
    // unselected id gives indexOf -1 and the text 0, but the label is hidden in that case.
    orderView.text = (selectedOrder.indexOf(id) + 1).toString()
    // Selected rows get a tinted background. Other rows reset to 0, a fully transparent color, so
    // a recycled row drops any earlier highlight.
    if (selectedOrder.indexOf(id) >= 0) {
      val selectedColor = ContextCompat.getColor(activity, R.color.dm)
      val selectedRgb = ColorUtils.adjustColor(selectedColor)
      h.itemView.setBackgroundColor(selectedRgb)
    } else {
      h.itemView.setBackgroundColor(0)
    }
    // The badge is set or cleared on every bind, so a recycled row never keeps a badge from an
    // earlier item.
    if (item.kind == xorDecode(byteArrayOf(), byteArrayOf())) {
      h.badgeView.setImageResource(R.drawable.kv)
    } else {
      h.badgeView.setImageDrawable(null)
    }
    // Both listeners are replaced on each bind and capture the position as it was at bind time.
    h.itemView.setOnClickListener(SelectFileClickListener(this, item, position))
    checkView.setOnCheckedChangeListener(CloudFileCheckListener(this, item, h, position))
  }

  /**
   * Holds the row's views, looked up once when the holder is created so binds avoid repeated
   * findViewById calls.
   */
  class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.xc)
    val titleView: TextView = view.findViewById(R.id.am8)
    val sizeView: TextView = view.findViewById(R.id.am3)
    val iconView: ImageView = view.findViewById(R.id.uu)
    val orderView: TextView = view.findViewById(R.id.alg)
    val checkBox: AppCompatCheckBox = view.findViewById(R.id.gr)
    val dateView: TextView = view.findViewById(R.id.ahv)
    val badgeView: ImageView = view.findViewById(R.id.u8)
  }
}
