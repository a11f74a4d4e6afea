/*
 * Lists language codes as rows that show each language's own name, and reports a tap through
 * TextItemClickListener with the raw code. The codes come from a decoded string split into a list
 * once per adapter. The includeFirst flag decides whether the first entry is shown, so every
 * position shifts by one when it is false.
 */
package ai.ui.list

import dramerex.LanguageSelectionHandler
import dramerex.ViewInflater
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import java.util.Locale

class LanguageAdapter(context: Context, val includeFirst: Boolean, @JvmField val callback: LanguageSelectionHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val languages: List<String> = StringDecoder.decode(byteArrayOf(), byteArrayOf()).split(*arrayOf<String>())

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(lan: String)
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.am8)
    }

    // Without includeFirst the first language entry is skipped.
    override fun getItemCount() = if (includeFirst) languages.size else languages.size - 1

    override fun getItemId(position: Int) = if (includeFirst) position.toLong() else (position - 1).toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        // With includeFirst false, position 0 reads languages[1], which matches the count being
        // one shorter.
        val lan = if (includeFirst) languages[position] else languages[position + 1]
        // An empty code gets a fixed string resource instead of a locale name.
        if (TextUtils.isEmpty(lan)) {
            viewHolder.nameText.setText(R.string.bl)
        } else {
            // The name is rendered in the language itself, so "de" shows as "Deutsch" whatever the
            // device locale is.
            val locale = Locale(lan)
            viewHolder.nameText.text = locale.getDisplayLanguage(locale)
        }
        // The listener receives the code, which can be empty, not the name shown on screen.
        viewHolder.itemView.setOnClickListener(TextItemClickListener(this, lan))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(
            ViewInflater.from(
                byteArrayOf(),
                byteArrayOf(),
                parent
            ).inflate(R.layout.fz, parent, false)
        )
    }
}
