package app.scan.ui

import app.util.text.StringDecoder
import imaging.BitmapFileSaver

/**
 * Files picked into the my-files tab (kind 1, off the main thread): the PDFs among them that are locked by a password
 * are asked for it (ConfirmDialogRunnable, PdfPasswordListener), the others go in at once (addFilesToFolder).
 */
class t9_2(
    @JvmField val fragment: MyFileFragment,
    @JvmField val paths: List<String>?,
    @JvmField val names: List<String>?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val paths = paths ?: return
        val names = names ?: paths
        val locked = ArrayList<String>()
        for (path in paths) {
            if (path.endsWith(".pdf", true) && !BitmapFileSaver.checkPassword(path, "")) {
                locked.add(path)
            }
        }
        val activity = fragment.activity ?: return
        activity.runOnUiThread {
            if (!fragment.isAdded) return@runOnUiThread
            if (locked.isEmpty()) {
                fragment.addFilesToFolder(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), paths, names)
            } else {
                ConfirmDialogRunnable(fragment, locked, paths, names).run()
            }
        }
    }
}
