package fullscreen

import android.view.View
import com.soltanor.superad.ui.FullscreenWebActivity

/** Click lambda of the web ad screen: kind 0, its close button, completes the ad once closing is allowed. */
class CloseListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as FullscreenWebActivity
        if (activity.closeAllowed) activity.closeAd(true)
    }
}
