package style

import app.util.text.StringDecoder
import mindmap.ui.NodeStyleSheet

/** The colour picked for a node's text background in the node style sheet. */
class NodeStyleListener(private val sheet: NodeStyleSheet) : (Int, String) -> Unit {
    override fun invoke(color: Int, colorHex: String) {
        sheet.style.putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), color)
        sheet.applyStyle()
    }
}
