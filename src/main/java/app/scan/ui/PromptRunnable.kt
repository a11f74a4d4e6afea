package app.scan.ui

import app.util.text.StringDecoder
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.R

/** Half a second after the scans tab came to the front: if it is still there, its one-time guide tip shows. */
class PromptRunnable(private val fragment: MainFragment, private val resumedAt: Long) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        if (!fragment.resumed || fragment.startTime != resumedAt) return
        MiscUtil.showMiddleTip(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity, fragment.binding.toolbar,
            fragment.getString(R.string.tabs_import_tip))
    }
}
