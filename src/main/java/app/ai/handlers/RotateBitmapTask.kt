package app.ai.handlers

import android.graphics.Bitmap
import android.graphics.Matrix
import com.nornezo.lorvetix.activity.CropTask
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity

// Runnable that rotates the current bitmap of the crop view around its centre
// and hands the result back to the UI thread.
class RotateBitmapTask(
    private val activity: AiScanCropActivity,
    private val rotation: Float
) : Runnable {
    override fun run() {
        val src = activity.binding.cropView.getBitmap() ?: return
        val matrix = Matrix()
        matrix.postRotate(rotation, src.width / 2f, src.height / 2f)
        val rotated = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
        activity.runOnUiThread(CropTask(activity, rotated, 1))
    }
}
