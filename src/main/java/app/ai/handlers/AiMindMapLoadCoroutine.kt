/*
 * Turns the mind map tree into text on the caller's dispatcher. It then switches to the main
 * dispatcher and renders that text as markdown into the activity's result view. The nested
 * coroutine holds the text and does the rendering, so view access stays on the main thread.
 */
package app.ai.handlers

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity

import ai.TreeExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.text.StringDecoder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.RichType

class AiMindMapLoadCoroutine(
    private val activity: AiMindMapActivity
) : suspend (CoroutineScope) -> Unit {

    class AiMindMapRenderCoroutine(
        private val activity: AiMindMapActivity,
        private val text: String
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The tree text is parsed as markdown before it is placed into tvResult.
            val task = RichText.from(text, RichType.markdown)
            task.into(activity.getMindMapBinding().tvResult)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val root = activity.getTreeModel().root
        val mapper = TreeExporter.buildTreeText(root)

        // The decoded value is not used.
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

        withContext(Dispatchers.Main, AiMindMapRenderCoroutine(activity, mapper))
    }
}
