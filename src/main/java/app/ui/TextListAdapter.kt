/*
 * Lists every paragraph text of a Document2 in a RecyclerView, one row per paragraph, each with a
 * copy icon. The init block flattens sections and their paragraphs in order into texts once, at
 * construction, so later changes to the document are not shown. Copy clicks go to listener, which
 * may be set at any time.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.scan.ui.PendingActionDelegate
import com.nornezo.lorvetix.R
import data.outline.Document2

class TextListAdapter(context: Context, document: Document2) :
    RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {
    @JvmField
    var listener: PendingActionDelegate? = null
    val texts = ArrayList<String>()


    override fun getItemCount(): Int = texts.size

    /**
     * The id is the row position, so it follows the index rather than the text.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val text = texts[position]
        holder.tvText.text = text
        // The lambda captures this row's text but reads listener when clicked, so a null listener
        // makes the click do nothing.
        holder.ivCopy.setOnClickListener {
            listener?.copy(text)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ga, parent, false)
        val root = view.findViewById<View>(R.id.a8y)
        val tvText = view.findViewById<TextView>(R.id.alz)
        val ivCopy = view.findViewById<ImageView>(R.id.ua)
        return TextViewHolder(view, root, ivCopy, tvText)
    }

    data class TextViewHolder(
        val itemView: View,
        val root: View,
        val ivCopy: ImageView,
        val tvText: TextView,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Mixes the four view hashes with the multiply-by-31 step over the same properties the
         * generated equals compares, so equal holders hash alike.
         */
        override fun hashCode(): Int {
            var result = itemView.hashCode()
            result = result * 31 + root.hashCode()
            result = result * 31 + tvText.hashCode()
            result = result * 31 + ivCopy.hashCode()
            return result
        }

        override fun toString(): String =
            "ViewHolder(itemView=$itemView, root=$root, tvText=$tvText, ivCopy=$ivCopy)"
    }

    /**
     * This block must stay below the texts declaration, since initializers run in textual order.
     * For example, two sections with 2 and 3 paragraphs give 5 rows.
     */
    init {
        document.sections.forEach {
            it.paragraphs.forEach { text ->
                texts.add(text.text)
            }
        }
    }
}
