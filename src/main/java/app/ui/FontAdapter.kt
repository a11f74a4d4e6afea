/*
 * Lists fonts in a RecyclerView with one checked row, whose name is tinted with R.color.dm while
 * the others are black. Taps on a row or its checkbox go to a PositionClickListener bound to that
 * row's position. setSelectedPosition moves the check and rebinds only the old and new rows.
 */
package app.ui

import dramerex.x81
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.font.FontEntry
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.SelectFontActivity

/**
 * Adapter for the font list. One item is checked at a time, and the checked
 * item's name is highlighted. Hosted inside [SelectFontActivity].
 */
class FontAdapter(private val activity: SelectFontActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val fonts: MutableList<FontEntry> = ArrayList()

    @JvmField
    var selectedPosition: Int = -1

    /** Set the checked item by index. -1 clears the selection. */
    fun setSelectedPosition(position: Int) {
        // Rebinding both rows moves the check: going from 2 to 5 refreshes rows 2 and 5, and -1 on
        // either side skips that refresh.
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) notifyItemChanged(old)
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int = fonts.size

    /**
     * The id is just the adapter position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = x81.a(byteArrayOf(), byteArrayOf(), parent).inflate(R.layout.g_, parent, false)
        return FontViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FontViewHolder
        val entry = fonts[position]
        h.name.text = entry.name
        h.checkBox.isChecked = (position == selectedPosition)
        // A null typeface leaves the preview's current typeface as it is.
        entry.typeface?.let { h.preview.typeface = it }

        if (position == selectedPosition) {
            h.name.setTextColor(ContextCompat.getColor(activity, R.color.dm))
        } else {
            h.name.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
        }

        // The position is fixed at bind time and shared by both click targets.
        val listener = PositionClickListener(this, position)
        h.itemView.setOnClickListener(listener)
        h.checkBox.setOnClickListener(listener)
    }

    class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.ahy)
        val preview: TextView = itemView.findViewById(R.id.ai1)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.gt)
    }
}
