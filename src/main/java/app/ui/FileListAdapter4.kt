/*
 * Shows file search results as rows with an icon, name, modified date, size and parent folder
 * path. Callers fill items directly, and the adapter reads it by position for both the count and
 * binding, so any change to it must be followed by a notify call. All row work happens in the
 * payload overload of onBindViewHolder; its super call reaches the empty two-argument overload,
 * which is why that one can stay empty. Each bind wires three separate click listeners, each given
 * this adapter and the row's entry.
 */
package app.ui

import dramerex.x81
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop as MaskTransformation
import app.ui.DateFormats2 as DateFormats
import app.util.FileSize
import java.sql.Date
import app.search.FileEntry
import app.search.SearchPhoneHolder

class FileListAdapter4(
    activity: SearchPhoneActivity,
    @JvmField val listener: SearchPhoneHolder
) : RecyclerView.Adapter<FileListAdapter4.ItemViewHolder>() {
    /**
     * Holds the rows in display order; the adapter keeps no copy, so edits are seen on the next
     * count or bind.
     */
    @JvmField val items = ArrayList<FileEntry>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is just the position, so an item's id changes whenever items before it are added or
     * removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun onBindViewHolder(itemViewHolder: ItemViewHolder, i: Int) {
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
        // A row is inflated from layout h7 with attachToRoot false, since the RecyclerView
        // attaches the row itself.
        return ItemViewHolder(x81.a(byteArrayOf(), byteArrayOf(), viewGroup).inflate(R.layout.h7, viewGroup, false))
    }

    override fun onBindViewHolder(itemViewHolder: ItemViewHolder, i: Int, list: List<Any?>) {
        super.onBindViewHolder(itemViewHolder, i, list)
        // Rows are bound from the current contents of items at position i; payloads are not
        // inspected, so every bind redraws the whole row.
        val fileEntry = items[i]
        val imageView = itemViewHolder.icon
        val textView = itemViewHolder.pathView
        val file = fileEntry.file
        // a recycled row's thumbnail load is let go, so it can't land on a fixed icon
        Glide.with(imageView).clear(imageView)
        // useFixedIcon.value must hold a Boolean and fileType.value a String, since both are cast
        // directly and fail on null or another type; a true flag shows kq and skips the type
        // lookup.
        if (fileEntry.useFixedIcon.value as Boolean) {
            imageView.setImageResource(R.drawable.kq)
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        } else {
            // Some file types get a loaded thumbnail, the others a fixed icon; unmatched types fall back to kf.
            val str = fileEntry.fileType.value as String
            // Each case first matches the string's hashCode and then checks exact equality with
            // its decoded name, because different strings can share a hash; a hash match whose
            // text differs falls back to kf just like an unknown type.
            when (str.hashCode()) {
                // Thumbnail cases, this one and those at the 102340, 105441, 111145, 114276,
                // 3268712 and 3559925 hashes, load fileEntry.source, center-crop it and then
                // circle-crop it with CENTER scale; the other matched cases set a fixed drawable
                // with FIT_CENTER.
                97669 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(imageView).load(fileEntry.source).transform(CropTransformation(), MaskTransformation()).into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                // k3 is shared by three types, here and at the 118783 and 3682393 hashes.
                98822 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.k3)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                // kh is shared with the 3088960 case.
                99640 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.kh)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                102340 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(imageView).load(fileEntry.source).transform(CropTransformation(), MaskTransformation()).into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                105441 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(imageView).load(fileEntry.source).transform(CropTransformation(), MaskTransformation()).into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                // kb is used only by this case.
                110834 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.kb)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                111145 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(imageView).load(fileEntry.source).transform(CropTransformation(), MaskTransformation()).into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                // kd is shared with the 3447940 case.
                111220 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.kd)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                114276 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(imageView).load(fileEntry.source).transform(CropTransformation(), MaskTransformation()).into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                // ke is used only by this case.
                115312 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.ke)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                118783 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.k3)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                3088960 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.kh)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                3268712 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(imageView).load(fileEntry.source).transform(CropTransformation(), MaskTransformation()).into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                3447940 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.kd)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                3559925 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        Glide.with(imageView).load(fileEntry.source).transform(CropTransformation(), MaskTransformation()).into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                3682393 -> {
                    if (str == StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())) {
                        imageView.setImageResource(R.drawable.k3)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    } else {
                        imageView.setImageResource(R.drawable.kf)
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                }
                else -> {
                    // Any hash not listed lands here, so a new file type needs a new case with
                    // both its hash and its equality check, or it shows kf.
                    imageView.setImageResource(R.drawable.kf)
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                }
            }
        }
        // Name, date and size come from the File itself rather than from fields on the entry, so
        // they reflect the file as it is at bind time.
        itemViewHolder.nameView.setText(file.getName())
        // File.lastModified and File.length return 0 for a file that no longer exists, which shows
        // the epoch date and a zero size.
        itemViewHolder.dateView.setText(DateFormats.dateFormat.format(Date(file.lastModified())))
        itemViewHolder.sizeView.setText(FileSize.formatSize(file.length()))
        // The path row shows the parent folder's absolute path, not the file's own path.
        textView.setText(file.getParentFile().getAbsolutePath())
        // New listeners are set on every bind so a recycled row never keeps the previous entry's
        // handlers; the row, the more button and the path text each get their own.
        itemViewHolder.itemView.setOnClickListener(OpenFileClickListener(this, fileEntry))
        itemViewHolder.moreButton.setOnClickListener(AsyncActionClickListener(this, fileEntry))
        textView.setOnClickListener(ShowDialogClickListener(this, fileEntry))
    }

    /**
     * Views are looked up once per inflated row and reused across binds, so every id here must
     * exist in layout h7.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.xc)
        val nameView: TextView = view.findViewById(R.id.am8)
        val dateView: TextView = view.findViewById(R.id.am3)
        val sizeView: TextView = view.findViewById(R.id.all)
        val pathView: TextView = view.findViewById(R.id.aj4)
        /**
         * moreButton is typed as a TextView, so the view with id aia in the layout must be a
         * TextView or the cast fails.
         */
        val moreButton: TextView = view.findViewById(R.id.aia)
    }
}
