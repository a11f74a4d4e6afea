/*
 * Shows recent files as rows with an icon, name, relative path, modification date and checkbox,
 * and records which rows are checked by their URI string in checkedPaths. Callers fill items and
 * checkedPaths directly. All row binding happens in the payload overload of onBindViewHolder. That
 * overload picks a fixed drawable from the lowercased file extension, or for some extensions loads
 * the file's URI into the icon with Glide.
 */
package app.ui

import dramerex.ViewInflater
import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.ClearListConsumer
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.util.FileUtils
import app.util.text.StringDecoder
import android.view.View
import java.util.Date
import java.util.Locale

class FileListAdapter3(
    val context: Context,
    val mode: Int,
    val listener: ClearListConsumer?
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Backing list for the rows; adapter positions index it directly.
     */
    val items: MutableList<RecentFile> = ArrayList()
    /**
     * Holds item.uri.toString() values. A row shows as checked when its URI string is present
     * here, and contains scans the list linearly.
     */
    val checkedPaths: MutableList<String> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * The id is just the position, so an item's id changes whenever items shift.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    // Binding is done in the payload overload below.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates layout h3 with attachToRoot false, because RecyclerView attaches row views
        // itself.
        val view = ViewInflater.getInflater(byteArrayOf(), byteArrayOf(), parent)
            .inflate(R.layout.h3, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The cast holds because onCreateViewHolder only ever creates FileViewHolder.
        val vh = holder as FileViewHolder
        super.onBindViewHolder(vh, position, payloads)
        val item = items[position]
        // The click listener is rebuilt on every bind so a recycled row acts on its current item,
        // not the one it showed before.
        vh.itemView.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(this, item, 1))
        // This listener is attached before isChecked is set below. When a recycled box's old state
        // differs, restoring the state fires the listener for this item.
        vh.checkBox.setOnCheckedChangeListener(FileCheckListener2(this, item))
        vh.nameView.text = item.fileName
        vh.subtitleView.text = item.relativePath
        // The modified value is passed to Date as epoch milliseconds and formatted with the shared
        // DateFormats.dateFormat.
        vh.dateView.text = DateFormats.dateFormat.format(Date(item.modified))
        val path = item.uri.toString()
        vh.checkBox.isChecked = checkedPaths.contains(path)
        val icon = vh.icon
        // a thumbnail still loading for the row's previous item would replace this one's icon
        Glide.with(context).clear(icon)
        // Lowercasing makes upper- and lower-case spellings of an extension reach the same branch.
        // Branches are compared in order and the first equal string wins; an extension matching
        // none falls to k2.
        when (FileUtils.getExtension(item.fileName).lowercase(Locale.getDefault())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.k0)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.k1)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.k3)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                // These two branches load the file's URI into the icon through Glide, putting
                // drawable kc (or k7 below) into the option chain instead of a fixed image.
                val options = n2.g().u(e2.l_2.c, e2.i_2()).k(R.drawable.kc)
                Glide.with(context).load(item.uri).apply(options).into(icon)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val options = n2.g().u(e2.l_2.c, e2.i_2()).k(R.drawable.k7)
                Glide.with(context).load(item.uri).apply(options).into(icon)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.k_)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.ka)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.kh)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.kb)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.kd)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.kg)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.ki)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.k5)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> icon.setImageResource(R.drawable.k4)
            else -> icon.setImageResource(R.drawable.k2)
        }
    }

    /**
     * Looks up each row's child views once by id, so binds reuse them without further findViewById
     * calls.
     */
    internal class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.v6)
        val nameView: TextView = itemView.findViewById(R.id.am8)
        val subtitleView: TextView = itemView.findViewById(R.id.ak4)
        val dateView: TextView = itemView.findViewById(R.id.am3)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.gt)
    }
}
