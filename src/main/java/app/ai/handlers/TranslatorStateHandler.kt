/*
 * Handles the final state of a translation task on the translator screen. It always hides the
 * loading indicator first, then shows a message sheet for a failed or an aborted result, each with
 * its own body text under a shared title. Any other state only hides the loading indicator.
 */
package app.ai.handlers

import com.nornezo.lorvetix.R
import ai.AbortedResult
import ai.AiBaseTask
import ai.FailedResult
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import app.dialog.SimpleMessageSheet

internal class TranslatorStateHandler(private val activity: AiTranslatorActivity) : (AiBaseTask) -> Unit {
    override fun invoke(state: AiBaseTask) {
        activity.hideLoading()
        when (state) {
            is FailedResult -> SimpleMessageSheet(
                activity,
                activity.getString(R.string.a27),
                activity.getString(R.string.`as`)
            ).show()

            is AbortedResult -> SimpleMessageSheet(
                activity,
                activity.getString(R.string.a27),
                activity.getString(R.string.at)
            ).show()
        }
    }
}
