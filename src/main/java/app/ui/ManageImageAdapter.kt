/*
 * Shows scanned images in a RecyclerView with a thumbnail, title, scan-type label and checkbox,
 * tracking selection as a list of image ids. Binding goes through the payload overload, which
 * loads the thumbnail with Glide only on a full bind and redraws the text, label colour and check
 * state every time. Row taps go to a ToggleItemClickListener holding the image and its position.
 */
package app.ui

import dramerex.x81
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Image2
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ManageImageActivity
import com.nornezo.lorvetix.lib.ocr.EScanImageType
import java.util.Locale

class ManageImageAdapter(activity: ManageImageActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val images: MutableList<Image2> = ArrayList()
    /**
     * Holds Image2 ids rather than positions, so a selection follows its image if the list is
     * reordered.
     */
    val selectedIds: MutableList<Int> = ArrayList()

    /**
     * Linear search by id; returns the first matching index, or -1 when no image has that id.
     */
    fun indexOf(image: Image2): Int {
        for (i in images.indices) {
            if (image.id == images.get(i).id) {
                return i
            }
        }
        return -1
    }

    val selectedItems: MutableList<Image2>
        get() {
            val selectedItems: MutableList<Image2> = ArrayList()
            for (image in images) {
                if (selectedIds.contains(image.id)) {
                    selectedItems.add(image)
                }
            }
            return selectedItems
        }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.gj, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        val viewHolder: ImageViewHolder = holder as ImageViewHolder
        super.onBindViewHolder(viewHolder, position, payloads)
        val image = images.get(position)
        // An empty payload list means a full bind; partial updates keep the thumbnail that is
        // already loaded.
        if (payloads.isEmpty()) {
            Glide.with(viewHolder.thumbnail).load(image.path).into(viewHolder.thumbnail)
        }

        // Without a title, the row is labelled by formatting its position instead.
        viewHolder.title.text = if (image.title.isNullOrEmpty())
            String.format(
                Locale.ENGLISH,
                StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                position
            )
        else
            String.format(Locale.ENGLISH, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), image.title)

        // Picks the first EScanImageType whose value equals imageSize, or null if none does.
        var imageType: EScanImageType? = null
        for (mImageType in EScanImageType.values()) {
            if (mImageType.value == image.imageSize) {
                imageType = mImageType
                break
            }
        }
        if (imageType != null) {
            viewHolder.description.setText(imageType.descriptionRes)
            // The background is R.color.dm when ocrResult is non-null and R.color.dv otherwise.
            viewHolder.description.setBackgroundColor(if (image.ocrResult != null) viewHolder.description.resources.getColor(R.color.dm) else viewHolder.description.resources.getColor(R.color.dv))
        } else {
            viewHolder.description.setText(viewHolder.description.resources.getString(R.string.a5b))
            viewHolder.description.setBackgroundColor(viewHolder.description.resources.getColor(R.color.dv))
        }

        // Check state comes from selectedIds on every bind, including payload-only ones.
        viewHolder.checkBox.isChecked = selectedIds.contains(image.id)

        viewHolder.itemView.setOnClickListener(ToggleItemClickListener(this, image, position))
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.xc)
        val title: TextView = itemView.findViewById(R.id.aif)
        val description: TextView = itemView.findViewById(R.id.al_)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.gr)
    }
}
