package listeners

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity

/** The OCR camera's zoom slider: a move by the user sets the camera's zoom (slider 0..100, zoom 0..1). */
class RangeChangeListener(private val activity: OcrTakeTextActivity) : OnRangeChangedListener {
    override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        if (!isFromUser) {
            return
        }
        activity.lastActionTime = System.currentTimeMillis()
        activity.binding.cameraPanel.cameraView.zoom = leftValue / 100f
    }

    override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
    }

    override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
    }
}
