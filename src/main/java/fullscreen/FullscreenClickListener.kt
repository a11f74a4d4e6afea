package fullscreen

import android.view.View
import com.nornezo.lib.util.MiscUtil
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity

/** Click lambda of the rewrite screen: kind 2 puts the clipboard's text in the text to rewrite. */
class FullscreenClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as AiRewriteActivity
        if (MiscUtil.hasClipboard(activity)) activity.binding.etInput.setText(MiscUtil.getClipboard(activity))
    }
}
