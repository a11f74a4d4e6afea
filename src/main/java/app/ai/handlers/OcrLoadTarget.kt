package app.ai.handlers

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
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
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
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
        scope.launch(Dispatchers.IO) { OcrScanJob(activity, scanList, imageUrl).run() }
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        activity.finish()
        return false
    }
}
