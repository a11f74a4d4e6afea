/*
 * Handles a click on a chat message row. It returns early when the ad quota check reports
 * exhaustion, and shows a short toast while the activity is already generating. Otherwise it
 * starts AskAiProcessJob for the message on the IO dispatcher.
 */
package ai.ui.list

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.peldalio.AdQuota
import app.ai.handlers.AskAiProcessJob
import app.data.entity.ChatMessage
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AskAiClickListener(
    private val owner: ChatMessageAdapter,
    private val item: ChatMessage,
    private val holder: ChatMessageAdapter.StatusViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val menu = owner.presenter
        val index = holder.adapterPosition
        val activity = menu.activity
        if (AdQuota.isExhausted(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))) {
            return
        }
        // While this flag is set, no new job is launched from a click.
        if (activity.isGenerating) {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.x4),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The job runs in the activity's lifecycleScope, so it is cancelled when the activity
            // is destroyed.
            activity.lifecycleScope.launch(
                Dispatchers.IO,
                block = AskAiProcessJob(activity, item)
            )
        }
    }
}
