package app.ai.handlers

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.util.text.StringDecoder
import com.nornezo.lorvetix.ai.ui.AiScanCropActivity
import com.nornezo.lib.util.MiscUtil
import target.ImageTarget

// Target that extracts the Bitmap from the loaded Drawable, sets it into the
// crop view and reads the crop points; closes the activity when loading fails.
class CropImageTarget(
    private val activity: AiScanCropActivity
) : ImageTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.finish()
    }

    override fun onResourceReady(drawable: Drawable) {
        try {
            activity.bitmap = (drawable as BitmapDrawable).bitmap
            activity.binding.cropView.setImageToCrop(activity.bitmap)
            activity.binding.cropView.setFullImgCrop()
            activity.readCropPoints()
        } catch (e: Throwable) {
            e.printStackTrace()
            MiscUtil.logEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                e.message
            )
        }
    }
}
