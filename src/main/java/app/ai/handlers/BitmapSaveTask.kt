package app.ai.handlers

import android.graphics.Bitmap
import app.home.BitmapUtils
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity

// Emits whether the bitmap was saved to the activity's image path, then completes.
class BitmapSaveTask(
    private val bitmap: Bitmap,
    private val activity: AiScanCropActivity
) : er.d_2<Boolean> {
    override fun b(tEmitter: mr.d_2.a_2<Boolean>) {
        val path = activity.imagePath!!
        val result = BitmapUtils.saveBitmapToFile(bitmap, path)
        tEmitter.h(result)
        tEmitter.f()
    }
}
