/*
 * Wraps its arguments in a RequestWrapper, with the sixth argument set to true, and sends it to
 * ChatGptService.responseChannel.
 */
package app.peldalio

suspend fun ChatStreamCoroutine(
    url: String,
    method: String,
    headers: java.util.ArrayList<*>,
    onDelta: (String, String, Boolean) -> Unit,
    onError: (String, Throwable) -> Unit,
    onStart: (String) -> Unit,
    onComplete: (String) -> Unit
) {
    val wrapper = RequestWrapper(url, method, headers, onDelta, onError, true, onStart, onComplete)
    ChatGptService.responseChannel.send(wrapper)
}
