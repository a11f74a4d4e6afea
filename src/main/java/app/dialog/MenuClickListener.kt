/*
 * Dispatches a click by its type code. With 0, target is cast to IntroSheet.IntroListener, a click
 * event is logged, and then onConfirm is called. Any other value casts target to AiMindMapActivity
 * and starts AiMindMapHistoryActivity from it.
 */
package app.dialog

import android.content.Intent
import android.view.View

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lorvetix.ai.ui.AiMindMapHistoryActivity
import com.nornezo.lib.util.MiscUtil
import app.util.text.StringDecoder

class MenuClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The target is cast without a check, so a type paired with the wrong kind of target
        // throws ClassCastException at click time.
        when (type) {
            0 -> {
                val intro = target as IntroSheet.IntroListener
                MiscUtil.logClickEvent(
                    StringDecoder.xorDecode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                intro.onConfirm()
            }

            else -> {
                val mindMapActivity = target as AiMindMapActivity
                val intent = Intent(mindMapActivity, AiMindMapHistoryActivity::class.java)
                mindMapActivity.startActivity(intent)
            }
        }
    }
}
