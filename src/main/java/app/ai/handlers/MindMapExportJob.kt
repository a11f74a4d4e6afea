/*
 * Renders the mind map view into a bitmap, saves it as an image file and imports that image as a
 * document. Only the drawing step is switched to the main thread; the rest runs in the caller's
 * context. Any failure along the way is caught and ends in an error toast instead of the success
 * toast.
 */
package app.ai.handlers

import android.graphics.Bitmap
import android.graphics.Canvas
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lorvetix.layer.data.core.DocumentRepository
import com.nornezo.lorvetix.lib.ocr.EScanImageType
import app.home.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtil

/**
 * AI 导图模式：导出（长图）任务
 */
internal class MindMapExportJob(
    private val activity: AiMindMapActivity
) {

    suspend fun run() {
        try {
            val rtWidth = activity.binding.mindMapView.getWidth()
            val rtHeight = activity.binding.mindMapView.getHeight()
            // The bitmap matches the view's current size. A zero width or height makes
            // createBitmap throw, and the catch block handles that.
            val rt = Bitmap.createBitmap(rtWidth, rtHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(rt)

            // 视图绘制需在主线程执行
            withContext(Dispatchers.Main) {
                activity.binding.mindMapView.draw(canvas)
            }

            val docPath = DocumentRepository.getInstance().newImageFile()
            BitmapUtils.saveBitmapToFile(rt, docPath.absolutePath)
            // The bitmap is recycled once the file is written, so it must not be used after this
            // point.
            rt.recycle()

            // The document is named after the loaded map record, or after the root node's title
            // when no record was loaded.
            val name = if (activity.mindMap != null) {
                activity.mindMap!!.name
            } else {
                activity.getTreeModel().rootNode.value.title
            }
            // The chain ends in get(), which blocks this coroutine's thread until the import
            // finishes. An import failure is rethrown there and reported by the catch block.
            DocumentRepository
                .getInstance()
                .importImage(
                    -1,
                    EScanImageType.GeneralBasicOCR,
                    name,
                    docPath.absolutePath,
                    DocumentRepository.ImportMode.DEFAULT
                )
                .toFuture()
                .get()

            withContext(Dispatchers.Main) {
                ToastUtil.makeText(activity.applicationContext, R.string.xb).show()
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                ToastUtil.makeText(activity.applicationContext, R.string.xa).show()
            }
        }
    }
}
