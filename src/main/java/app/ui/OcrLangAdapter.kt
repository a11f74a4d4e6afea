/*
 * Shows one row for each code in OcrLanguages, labelled with that language's display name. Rows
 * whose code is in selectedLangs get a checked box and highlight colours. Clicking a row hands the
 * adapter, the code and the position to ToggleStringClickListener. selectedLangs is public and
 * read on every bind, so a change to it shows only once the rows are bound again.
 */
package app.ui

import dramerex.x81
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectOcrLangActivity
import java.util.Locale

class OcrLangAdapter(val activity: SelectOcrLangActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val selectedLangs = ArrayList<String>()

    override fun getItemCount(): Int {
        return OcrLanguages.languages.size
    }

    /**
     * Ids equal positions, which stay stable because the language list is fixed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LangViewHolder(x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.gc, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as LangViewHolder
        val langCode = OcrLanguages.languages[position]
        // The display name is given in the device's default locale, so "deu" reads "German" on an
        // English device. If no name is known, the code itself is shown.
        val locale = Locale(langCode)
        holder.label.text = locale.displayLanguage
        // This is a linear search, which is cheap for a list of sixteen codes.
        val isChecked = selectedLangs.contains(langCode)
        holder.checkBox.setChecked(isChecked)
        
        var colorRes: Int
        if (isChecked) {
            colorRes = ContextCompat.getColor(activity, R.color.dm)
            holder.label.setTextColor(colorRes)
            colorRes = ContextCompat.getColor(activity, R.color.iq)
            holder.row.setBackgroundColor(colorRes)
        } else {
            colorRes = ContextCompat.getColor(activity, R.color.dr)
            holder.label.setTextColor(colorRes)
            // Both branches set the text colour and the background, so a recycled row never keeps
            // the other state's styling.
            holder.row.background = null
        }
        // A new listener is made on each bind, so it holds this row's current code and position.
        holder.row.setOnClickListener(ToggleStringClickListener(this, langCode, position))
    }

    class LangViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val row: View = itemView.findViewById(R.id.j2)
        val label: TextView = itemView.findViewById(R.id.am8)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.gt)
    }
}
