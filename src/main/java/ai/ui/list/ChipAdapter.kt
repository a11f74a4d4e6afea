/*
 * Shows one chip for each entry of RewriteStyles.getStyles(). The chip at selectedPosition gets
 * color dm for both its text and its background tint, and every other chip gets color ha. Each
 * chip is given a ChipClickListener that carries the adapter, the chip's position and its style.
 */
package ai.ui.list

import dramerex.x81
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.data.RewriteStyles
import com.nornezo.lorvetix.R

class ChipAdapter(val context: Context, val adHandler: com.applovin.impl.sdk.ad.h) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first chip is highlighted; a new value only shows after the affected
     * chips are rebound.
     */
    var selectedPosition = 0 // Position of the highlighted chip

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = x81.a(byteArrayOf(), byteArrayOf(), parent)
        val  view = inflater.inflate(R.layout.fw, parent, false)
        return ChipViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chat = holder as ChipAdapter.ChipViewHolder
        // The count and the bind both read getStyles(), so its size and order must stay the same
        // between calls, or a position may point at another style or fall out of range.
        val title = RewriteStyles.getStyles()[position]
        chat.label.setText(title.styleName)

        if (position == selectedPosition) {
            chat.label.setTextColor(context.getColor(R.color.dm))
            chat.label.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.dm))
        } else {
            chat.label.setTextColor(context.getColor(R.color.ha))
            chat.label.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.ha))
        }

        chat.itemView.setOnClickListener(ChipClickListener(this, position, title))
    }

    override fun getItemCount(): Int {
    return RewriteStyles.getStyles().size
}

    /**
     * The position is used as the id, so an item's id changes if the styles move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }



    class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.am8)
    }
}
