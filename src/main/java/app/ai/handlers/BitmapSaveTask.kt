package app.ai.handlers

import android.graphics.Bitmap
import app.home.BitmapUtils
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

// Emits whether the bitmap was saved to the activity's image path, then completes.
class BitmapSaveTask(
    private val bitmap: Bitmap,
    private val activity: AiScanCropActivity
) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(tEmitter: ObservableEmitter<Boolean>) {
        val path = activity.imagePath!!
        val result = BitmapUtils.saveBitmapToFile(bitmap, path)
        tEmitter.onNext(result)
        tEmitter.onComplete()
    }
}
