/*
 * Binds a MindMapItem onto a card view. The item's title goes into the label, and style integers
 * read from the item set the label's text size, text colour and background tint, and the card's
 * background colour.
 */
package ui.card

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.data.entity.MindMapItem
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R

object CardBinder {

    @JvmField
    val emptyTags: List<String> = listOf()

    @JvmStatic
    fun bindCard(item: MindMapItem, view: View) {
        val label = view.findViewById<TextView>(R.id.am8)
        val card = view.findViewById<CardView>(R.id.j2)

        label.text = item.title
        label.textSize = item.getStyleInt(16, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())).toFloat()
        label.setTextColor(item.getStyleInt(-0x1000000, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())))
        label.setBackgroundTintList(ColorStateList.valueOf(item.getStyleInt(-0x1000000, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))))
        card.setCardBackgroundColor(item.getStyleInt(0, StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())))
    }
}
