package j0

import com.nornezo.lorvetix.ai.ui.AiScanCropActivity

/** Merged lambda, [kind] 1: no corners were found on the AI scan crop screen, so the crop takes the whole image. */
class j(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            (target as AiScanCropActivity).binding.cropView.setFullImgCrop()
        }
    }
}
