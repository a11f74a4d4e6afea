package app.ai.handlers

import ai.RewriteRunner
import androidx.work.impl.model.f
import app.callbacks.RewriteResultHandler
import com.nornezo.lorvetix.ai.ui.AiRewriteActivity

/** The rewrite the AI quota's gate lets through: the loading shows, the AI is asked (one more try on an empty answer). */
class RewriteTask(private val activity: AiRewriteActivity, private val text: String) : ((Boolean) -> Unit) -> Unit {
    override fun invoke(callback: (Boolean) -> Unit) {
        activity.runStartupTask()
        RewriteRunner.startRewrite(1, activity, f(activity, callback, 1), text, RewriteResultHandler(activity, callback, 1))
    }
}
