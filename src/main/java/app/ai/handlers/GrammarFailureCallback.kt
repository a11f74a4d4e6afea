package app.ai.handlers

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity
import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import app.dialog.SimpleMessageSheet

/** The writing check's failure: the loading goes, the error sheet tells why, the gate's callback hears false. */
class GrammarFailureCallback(
    private val activity: AiGrammarActivity,
    private val callback: (Boolean) -> Unit,
) : (AiBaseTask) -> Unit {

    override fun invoke(task: AiBaseTask) {
        activity.hideLoading()
        when (task) {
            is FailedResult -> SimpleMessageSheet(activity, activity.getString(R.string.a27), activity.getString(R.string.`as`)).show()
            is AbortedResult -> SimpleMessageSheet(activity, activity.getString(R.string.a27), activity.getString(R.string.at)).show()
        }
        callback(false)
    }
}
