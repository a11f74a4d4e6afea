package app.ai.handlers

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.nornezo.lorvetix.layer.data.core.ScanService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Load listener for the OCR image. When the image is ready it shows the scan views,
// starts the scan animation and launches the OCR job on the IO dispatcher;
// when loading fails it closes the activity.
class OcrLoadTarget(
    private val activity: OcrTakeTextActivity,
    private val imageUrl: String
) : n2.f<Drawable> {
    override fun a(
        resource: Drawable, model: Any, target: o2.h<Drawable>?, dataSource: v1.a_2
    ) {
        activity.binding.scanLayout.scanView.setVisibility(0)
        activity.binding.scanLayout.maskView.setVisibility(0)
        val scanView = activity.binding.scanLayout.scanView
        val valueAnimator = scanView.animator
        if (valueAnimator != null && !valueAnimator.isRunning) {
            scanView.animator.start()
        }
        scanView.scanState = 1
        activity.binding.scanLayout.hintView.setVisibility(0)
        val scanList = ScanService.getInstance().getScanList()
        val scope = activity.lifecycleScope
        scope.launch(Dispatchers.IO, block = OcrScanJob(activity, scanList, imageUrl, null))
    }

    override fun b(target: o2.h<Drawable>) {
        activity.finish()
    }
}
