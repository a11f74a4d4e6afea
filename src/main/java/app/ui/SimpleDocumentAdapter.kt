/*
 * Shows document pages as a RecyclerView list of Image2 items, each with a thumbnail, a title, a
 * type label and handlers for menu taps, clicks and long presses. Callers fill items and notify
 * the adapter after changes, and set listener and player from outside. Full binds load the
 * thumbnail through Glide, while binds with payloads refresh only the text, the label colour and
 * the handlers.
 */
package app.ui

import dramerex.x81
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Image2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util.text.StringDecoder
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SimpleDocumentActivity
import com.nornezo.lorvetix.lib.ocr.EScanImageType
import java.util.Locale

class SimpleDocumentAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<Image2>()

    @JvmField
    var listener: SimpleDocumentActivity.ItemListener? = null

    // the page's menu callback (set by the screen that shows the pages)
    @JvmField
    var player: java.util.function.Consumer<Image2>? = null

    /**
     * The position doubles as the id, so ids follow slots, not particular pages.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = x81.a(byteArrayOf(), byteArrayOf(), parent)
            .inflate(R.layout.gb, parent, false)
        return SimpleDocumentViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        pos: Int,
        payloads: MutableList<Any>
    ) {

        // The cast holds because onCreateViewHolder only creates SimpleDocumentViewHolder.
        holder as SimpleDocumentViewHolder
        super.onBindViewHolder(holder, pos, payloads)

        val data = items[pos]

        // An empty payload list means a full bind, so only then is the image loaded; a partial
        // update keeps the thumbnail already shown. DiskCacheStrategy.AUTOMATIC lets Glide choose
        // what to cache on disk.
        if (payloads.isEmpty()) {
            val layer = Glide.with(holder.thumbnail).load(data.path).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
            layer.into(holder.thumbnail)
        }

        // A null or empty title falls back to a format filled with the zero-based position, so the
        // third page without a title is formatted with 2. Locale.ENGLISH keeps the digits
        // independent of the device locale.
        if (TextUtils.isEmpty(data.title)) {
            holder.title.text = String.format(
                Locale.ENGLISH,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                pos
            )
        } else {
            holder.title.text = String.format(
                Locale.ENGLISH,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                data.title
            )
        }

        // look up the image type matching the stored value
        var type: EScanImageType? = null
        // A linear scan finds the first EScanImageType whose value equals imageSize; with no
        // match, type stays null.
        val targets = EScanImageType.values()
        for (t in targets) {
            if (t.value == data.imageSize) {
                type = t
                break
            }
        }
        // A matched type shows its description resource on colour dm when an OCR result exists and
        // dv otherwise; with no match the label always uses dv.
        if (type != null) {
            holder.typeLabel.setText(type.descriptionRes)
            if (data.ocrResult != null) {
                holder.typeLabel.setBackgroundColor(holder.typeLabel.resources.getColor(R.color.dm))
            } else {
                holder.typeLabel.setBackgroundColor(holder.typeLabel.resources.getColor(R.color.dv))
            }
        } else {
            holder.typeLabel.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            holder.typeLabel.setBackgroundColor(holder.typeLabel.resources.getColor(R.color.dv))
        }

        // Handlers are recreated on every bind, payload binds included, so they hold the item now
        // at this position.
        holder.menuButton.setOnClickListener(DispatchClickListener(this, data, 0))

        holder.itemView.setOnClickListener(OpenImageListener(this, data))


        holder.itemView.setOnLongClickListener(LongPressPlayListener(this, data))
    }

    /**
     * Child views are found once per inflated row, so binds reuse the references.
     */
    class SimpleDocumentViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val thumbnail = itemView.findViewById<ImageView>(R.id.xc)

        val title = itemView.findViewById<TextView>(R.id.aif)

        val playAcView = itemView.findViewById<ImageView>(R.id.uo)

        val typeLabel = itemView.findViewById<TextView>(R.id.al_)

        val menuButton = itemView.findViewById<View>(R.id.a8p)

    }

}
