/*
 * Handles camera events for the OCR screen. A taken picture is written to a new file created by
 * ScanService, with an i_2 object built from the activity and that file passed as the completion
 * callback. A zoom change shows the zoom bar and records the time of the action.
 */
package app.ai.handlers

import android.graphics.PointF
import android.view.View
import androidx.camera.camera2.interop.i_2
import com.nornezo.lorvetix.activity.MultiActionRunnable
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import java.io.File

class OcrCameraListener(private val activity: OcrTakeTextActivity) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        super.onPictureTaken(result)
        val outputFile: File = ScanService.getInstance().createImageFile()
        result.toFile(outputFile, i_2(activity, outputFile))
    }

    override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
        activity.binding.cameraLayout.zoomBar.visibility = View.VISIBLE
        // The bar position is updated only when fingers are given. The zoom value is mapped to a
        // percentage of the bounds range. For example, with bounds 1..5 and value 3, the position
        // is (3-1)*100/4 = 50.
        if (fingers != null) {
            activity.binding.cameraLayout.zoomBar.setProgress(
                (newValue - bounds[0]) * 100 / (bounds[1] - bounds[0])
            )
        }
        // Every zoom event posts another runnable for 4000 ms later, and runnables posted earlier
        // are not removed here.
        activity.lastActionTime = System.currentTimeMillis()
        activity.handler.postDelayed(
            MultiActionRunnable(activity, 3),
            4000L
        )
    }
}
