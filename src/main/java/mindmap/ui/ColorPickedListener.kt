package mindmap.ui

import app.util.text.StringDecoder

/** The colour picked for a node's card in the node style sheet. */
class ColorPickedListener(private val sheet: NodeStyleSheet) : (Int, String) -> Unit {
    override fun invoke(color: Int, colorHex: String) {
        sheet.style.putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), color)
        sheet.applyStyle()
    }
}
