/*
 * Turns the mind map tree into text on the caller's dispatcher, then switches to the main
 * dispatcher to copy that text to the clipboard and show a toast. The nested action holds the text
 * and does the UI work.
 */
package app.ai.handlers

import com.nornezo.lorvetix.R
import com.nornezo.lorvetix.ai.ui.AiMindMapActivity
import com.nornezo.lib.util.MiscUtil

import ai.TreeExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiMindMapCopyCoroutine(
    private val activity: AiMindMapActivity
) : suspend (CoroutineScope) -> Unit {

    class AiMindMapCopyAction(
        private val activity: AiMindMapActivity,
        private val text: String
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val context = activity
            // The application context is used for both the clipboard and the toast.
            MiscUtil.copyToClipboard(context.applicationContext, text)
            toast.ToastUtil.makeText(context.applicationContext, R.string.f5).show()
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val root = activity.getTreeModel().root
        val mapper = TreeExporter.buildTreeText(root)

        // This call suspends until the copy and the toast have finished on the main thread.
        withContext(Dispatchers.Main, AiMindMapCopyAction(activity, mapper))
    }
}
