/*
 * Runs one click action chosen by kind, casting activity to the screen type that kind expects, so
 * a mismatched pair throws ClassCastException. Kind 0 closes a fullscreen native ad only if
 * canClose allows it, 2 passes false to updateSearchMode, and any other kind launches the rewrite
 * crop picker.
 */
package app.fullscreen

import android.view.View
import androidx.activity.ComponentActivity
import app.ai.handlers.CloudShareCallback
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity
import com.soltanor.superad.ui.FullscreenNativeActivity

class ActionClickListener(val activity: ComponentActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (activity as FullscreenNativeActivity).run { if (canClose()) closeAd(false) }
            // XOR flips the 2 bit: textStyle 3 becomes 1 and the italic button unchecks, while 1
            // becomes 3 and it checks.
            1 -> (activity as SetDoodleTextActivity).run { textStyle = textStyle xor 2; setStyleButtonChecked(binding.italicButton, textStyle and 2 != 0); applyTextStyle() }
            2 -> (activity as SearchPhoneActivity).updateSearchMode(false)
            else -> (activity as AiRewriteActivity).pickerLauncher.launch(OcrTakeTextActivity.CropRequest(CloudShareCallback(activity)))
        }
    }
}
