/*
 * Starts a grammar check on the stored text after the activity's startup task, with
 * GrammarResultHandler for results and GrammarFailureCallback for failure, both sharing the
 * caller's callback.
 */
package app.ai.handlers

import ai.GrammarResultParser
import com.nornezo.lorvetix.ai.ui.AiGrammarActivity

internal class GrammarCheckAction2(
    private val activity: AiGrammarActivity,
    private val text: String
) : (Function1<Boolean, Unit>) -> Unit {

    override fun invoke(callback: (Boolean) -> Unit) {
        activity.runStartupTask()
        GrammarResultParser.checkGrammar(
            1,
            activity,
            text,
            GrammarResultHandler(activity, text, callback),
            GrammarFailureCallback(activity, callback)
        )
    }
}
