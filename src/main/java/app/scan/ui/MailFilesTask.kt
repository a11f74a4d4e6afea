/*
 * Mails a document's images, passing the document title and the image paths to a mailing helper.
 */
package app.scan.ui

import app.data.entity.Document2
import app.data.entity.Image2
import dramerex.yj_2
import com.nornezo.lib.util.MiscUtil
import com.soltanor.superad.SuperAd

/**
 * 将文档中的图片通过邮件发送的任务。
 */
class MailFilesTask(
    private val files: List<Image2>,
    private val fragment: MainFragment,
    private val sender: Document2
) : Runnable {

    override fun run() {
        when (files.size) {
            // A single image goes through yj_2.c with just its own path instead of the list path
            // below.
            1 -> yj_2.c(fragment.getActivity(), sender.title, files[0].path)
            else -> {
                val paths = ArrayList<String>()
                for (image in files) {
                    paths.add(image.path)
                }
                // Size 0 falls into this else branch, so an empty document returns here without
                // mailing anything.
                if (paths.isEmpty()) return
                val activity = fragment.getActivity()
                val title = sender.title
                SuperAd.resetTimers()
                MiscUtil.mailFiles(activity, title, "", paths)
            }
        }
    }
}
