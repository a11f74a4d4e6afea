package app.ai.handlers

import com.nornezo.lorvetix.ai.ui.AiMindMapActivity

import ai.TreeExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.text.StringDecoder

class AiMindMapLoadCoroutine(
    private val activity: AiMindMapActivity
) : suspend (CoroutineScope) -> Unit {

    class AiMindMapRenderCoroutine(
        private val activity: AiMindMapActivity,
        private val text: String
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val task = lq.d_2.a_2(text, lq.f.markdown)
            task.a(activity.getMindMapBinding().tvResult)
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
