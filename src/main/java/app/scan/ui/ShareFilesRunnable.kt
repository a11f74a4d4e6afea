/*
 * Shares a document's images. A single item is shared directly by its path, while several items
 * are collected into a path list and mailed with the document title and an empty string.
 */
package app.scan.ui

import app.data.entity.Document2
import app.data.entity.Image2
import com.nornezo.lib.util.MiscUtil
import com.soltanor.superad.SuperAd
import java.util.ArrayList

class ShareFilesRunnable(
    private val mediaItems: List<Any?>,
    private val fragment: MainFragment,
    private val doc: Document2
) : Runnable {
    override fun run() {
        // Every entry is cast to Image2, so any other type in mediaItems throws
        // ClassCastException.
        if (mediaItems.size == 1) {
            SuperAd.o()
            MiscUtil.shareFile(fragment.activity, (mediaItems[0] as Image2).path)
        } else {
            val paths = java.util.ArrayList<String>()
            for (item in mediaItems) {
                paths.add((item as Image2).path)
            }
            // Reached only for an empty list, so nothing is shared and SuperAd.o is not called.
            if (paths.size == 0) {
                return
            }
            SuperAd.o()
            MiscUtil.mailFiles(fragment.activity, doc.title, "", paths)
        }
    }
}
