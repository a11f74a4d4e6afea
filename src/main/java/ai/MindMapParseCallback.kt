/*
 * Handles a chat-service reply for a mind map by parsing the trimmed response as a list and giving
 * it to onSuccess. If parsing fails and retries remain, it starts TreeExporter.startExport again
 * with one fewer retry and the same views and callbacks. Otherwise onFailure receives an
 * AbortedResult.
 */
package ai

import android.content.Context
import app.peldalio.ChatGptService
import com.nornezo.lorvetix.ai.service.MindMapListType
import app.ai.handlers.MindMapResultHandler
import app.ai.handlers.MindMapSaveCallback
import app.util.text.StringDecoder
import json.JsonSerializer

internal class MindMapParseCallback(
    private val retryCount: Int,
    private val context: Context,
    private val loadingView: TreeNode,
    private val errorView: TreeNode,
    private val onSuccess: MindMapSaveCallback,
    private val onFailure: MindMapResultHandler,
) : Function3<String, String, Boolean, Unit> {
    override fun invoke(
        input: String,
        response: String,
        done: Boolean,
    ) {
        val result =
            runCatching {
                // A parse failure is logged and turned into null, which drives the retry branch
                // below.
                JsonSerializer.fromJson<List<*>>(
                    ChatGptService.trimWrapperAlt(response),
                    MindMapListType().type,
                )
            }.onFailure { throwable ->
                throwable.printStackTrace()
            }.getOrNull()
        try {
            if (result == null) {
                // At zero, no further request is started and the failure is reported at once.
                if (retryCount == 0) {
                    val exp =
                        Exception(
                            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
                        )
                    onFailure.invoke(AbortedResult())
                    return
                }
                TreeExporter.startExport(
                    retryCount - 1,
                    context,
                    loadingView,
                    errorView,
                    onSuccess,
                    onFailure,
                )
                return
            }
            @Suppress("UNCHECKED_CAST")
            onSuccess.invoke(result as List<String>)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any throwable from startExport or onSuccess is also reported to onFailure as an
            // AbortedResult.
            onFailure.invoke(AbortedResult())
        }
    }
}
