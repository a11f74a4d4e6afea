package app.home

import android.app.Activity
import app.data.entity.MyFile
import java.io.File

/**
 * Checks, off the main thread, that the files an action is about to use are still on the disk (a folder always
 * is); then, on the activity's main thread, runs [onDone] when they all are and [onMissing] when one is gone.
 */
class FileBatchTask(
    private val files: ArrayList<MyFile>,
    private val onMissing: Runnable,
    private val activity: Activity?,
    private val onDone: Runnable
) : Runnable {
    override fun run() {
        val present = files.all { it.isFolder() || (it.path != null && File(it.path).exists()) }
        val host = activity ?: return
        host.runOnUiThread {
            if (!host.isFinishing) {
                if (present) onDone.run() else onMissing.run()
            }
        }
    }
}
