package androidx.camera.camera2.interop

import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.otaliastudios.cameraview.FileCallback
import java.io.File

/** Merged lambda: the OCR camera's photo is written to [file]; it goes on to the crop screen. */
class i_2(private val activity: OcrTakeTextActivity, private val file: File) : FileCallback {
    override fun onFileReady(written: File?) {
        if (written != null) {
            OcrTakeTextActivity.launchCrop(activity, written.absolutePath)
        }
    }
}
