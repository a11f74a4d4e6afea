package mindmap.ui

import android.widget.SeekBar
import app.util.text.StringDecoder

/** The node style sheet's text size. */
class SeekBarListener(private val sheet: NodeStyleSheet) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        sheet.style.putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), progress)
        sheet.applyStyle()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
