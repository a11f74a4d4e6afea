/*
 * Handles button taps on three screens, picked by the type code: 0 opens the cloud screen from the
 * home fragment, 1 sends or stops a question on the ask-AI screen, and any other value starts a
 * translation. The work for both AI screens runs on the IO dispatcher inside the activity's
 * lifecycle scope, so it is cancelled when that scope ends. A target that does not match its type
 * fails its cast on click.
 */
package app.scan.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.peldalio.AdQuota
import app.ai.handlers.AskAiQueryJob
import app.ai.handlers.TranslateTextAction
import app.util.text.StringDecoder
import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.activity.CloudActivity
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickHandler(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (target as HomeFragment).startActivity(
                Intent(target.activity, CloudActivity::class.java),
            )

            1 -> {
                val activity = target as AiAskAiActivity
                // The answer area is shown first, even when the input later turns out to be empty.
                activity.binding.answerContainer.visibility = View.VISIBLE
                val inputMethodManager = activity.getSystemService(
                    StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                ) as InputMethodManager
                // Uses the send button's window token to close the keyboard; flag 0 adds no extra
                // hide conditions.
                inputMethodManager.hideSoftInputFromWindow(
                    activity.binding.sendButton.applicationWindowToken,
                    0,
                )
                // While a reply runs, the same tap only sets the cancel flag and never sends new
                // text.
                if (activity.isReplying()) {
                    // A reply is still running: ask it to stop
                    activity.replyTask.cancelled = true
                } else {
                    val text = activity.binding.inputEdit.text.toString()
                    if (!TextUtils.isEmpty(text)) {
                        // The quota is checked before it is consumed, so a blocked request only
                        // shows the limit tip and leaves the typed text in place.
                        if (AdQuota.isLimitReached(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))) {
                            activity.binding.limitTip.visibility = View.VISIBLE
                        } else {
                            activity.binding.limitTip.visibility = View.GONE
                            // The input is cleared only after its text was copied into text, so
                            // the job still gets the question.
                            activity.binding.inputEdit.setText("")
                            activity.binding.sendButton.setImageResource(R.drawable.od)
                            AdQuota.consume(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = AskAiQueryJob(text, activity),
                            )
                        }
                    }
                }
            }

            else -> {
                val activity = target as AiTranslatorActivity
                val text = activity.binding.sourceEdit.text.toString()
                // Empty source text does nothing: no job starts and no toast appears.
                if (!TextUtils.isEmpty(text)) {
                    activity.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = TranslateTextAction(text),
                    )
                    toast.ToastUtil.makeText(activity, 0, activity.getString(R.string.a1f)).show()
                }
            }
        }
    }
}
