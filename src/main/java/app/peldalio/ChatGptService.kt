/*
 * Sends chat-completion requests for the app in one of two ways: callers queue a request on
 * responseChannel, which a single background loop started by init drains, or they run sendRequest
 * directly on the IO dispatcher. sendRequest serializes the messages to JSON and encrypts that
 * body with a key built from the app secret, a timestamp and a random nonce. It wraps the result
 * in a SessionInfo and adds a ChatGptRequest to ItemAdapter2's requestQueue. init must run first,
 * because it sets chatUrl and starts the loop. Helpers build text and image messages and strip
 * wrapper markers from reply text.
 */
package app.peldalio

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import com.nornezo.FxHelper
import com.nornezo.lorvetix.layer.data.core.ScanService
import com.nornezo.lib.util.MiscUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.home.LocaleManager
import com.aallam.openai.api.chat.ChatCompletionRequest as ChatRequest
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import com.aallam.openai.api.chat.ImagePart as ImageContent
import com.aallam.openai.api.chat.ListContent as MessageContentList
import com.aallam.openai.api.chat.TextContent
import com.aallam.openai.api.model.ModelId
import org.json.JSONObject
import app.util.text.StringDecoder
import app.AppContext
import java.security.MessageDigest
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ChatGptService {

    /**
     * Decoded once when the object is first used; it goes into the URL as the m parameter,
     * separately from the per-request model passed to sendRequest.
     */
    private val model: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Buffers up to 10 pending requests; once 10 are waiting, send in sendInBackground suspends
     * its coroutine until the loop in init takes one.
     */
    val responseChannel = Channel<ChatGPTChannelObject>(10)
    /**
     * Lets only the first call to init, or to getService or initialize, build the URL and start
     * the loop; later calls return at once, so there is never a second consumer.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Set only by init; getChatUrl, and therefore sendRequest, throws
     * UninitializedPropertyAccessException if called before init.
     */
    private lateinit var chatUrl: String

    fun init(context: Context) {
        // compareAndSet flips false to true atomically, so two threads calling at once still start
        // exactly one loop.
        if (!initialized.compareAndSet(false, true)) return
        val token = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The base address comes from the SERVER_SETTING system property when it is set, otherwise
        // from the default; sendRequest later appends "&lang=", so the query string must stay
        // open-ended.
        chatUrl = System.getProperty(SERVER_SETTING, "https://api.service.example") + "/v1/chat/completions?v=" + token + "&os=android&m=" + model + ""
        // Works through queued requests one after another
        GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                val req = responseChannel.receive()
                // The result is discarded, but reading element 0 throws on an empty message list,
                // and an exception here is not caught and would end this loop.
                req.messages[0].toString()
                // Only stream-mode requests pass their start and done callbacks on; others send
                // nulls so no stream hooks fire.
                if (req.isStreamMode) {
                    sendRequest(req.tag, req.model, req.messages, req.callback, req.errorCallback, req.onStreamStart, req.onStreamDone)
                } else {
                    sendRequest(req.tag, req.model, req.messages, req.callback, req.errorCallback, null, null)
                }
            }
        }
    }

    /**
     * The bitmap is Base64-encoded by MiscUtil and sent as a list content holding a single image
     * part under the given role.
     */
    internal fun buildImageMessage(bitmap: Bitmap, role: String): ChatMessage {
        val base64 = MiscUtil.imageToBase64(bitmap)
        return ChatMessage(ChatRole(role), MessageContentList(listOf(ImageContent(base64))))
    }

    internal fun buildTextMessage(role: String, text: String): ChatMessage {
        return ChatMessage(ChatRole(role), TextContent(text))
    }

    /**
     * Same result as buildTextMessage; both names lead to one constructor call.
     */
    internal fun buildMessage(role: String, text: String): ChatMessage = buildTextMessage(role, text)

    internal fun sendRequest(
        tag: String,
        model: String,
        messages: List<ChatMessage>,
        callback: (String, String, Boolean) -> Unit,
        errorCallback: (String, Throwable) -> Unit,
        onStreamStart: ((String) -> Unit)? = null,
        onStreamDone: ((String) -> Unit)? = null
    ) {
        val lang = LocaleManager.getSavedLanguage()
        val url = getChatUrl() + "&lang=" + lang
        val req = ChatRequest(ModelId(model), messages)
        val jsonBody = Json.encodeToString(req)
        val payload = SessionInfo()
        val random = ThreadLocalRandom.current()
        val nonceBuilder = StringBuilder()
        // Builds a 40-character nonce: each step picks a letter or a digit. For example,
        // nextInt(2)=0, then base 65 and nextInt(26)=3, appends 'D'; the other branch appends a
        // digit 0–9.
        for (i in 0 until 40) {
            if (random.nextInt(2) % 2 == 0) {
                val base = if (random.nextInt(2) % 2 == 0) 65 else 97
                nonceBuilder.append((random.nextInt(26) + base).toChar())
            } else {
                nonceBuilder.append(random.nextInt(10))
            }
        }
        val nonce = nonceBuilder.toString()
        // The same timestamp and nonce feed the key digest and the payload fields, which is why
        // each is read once here.
        val ts = System.currentTimeMillis()
        payload.sessionId = 26101601
        payload.token = nonce
        payload.retryCount = 1
        payload.timestamp = ts
        var body = jsonBody
        // An empty body skips encryption and is sent as is.
        if (!TextUtils.isEmpty(jsonBody)) {
            // The key is derived from a digest over the app secret, timestamp and nonce
            val secret = FxHelper.getAppSecret(ts, nonce)
            val raw = secret + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "1" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ts + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nonce
            var hashed = ""
            try {
                val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                md.update(raw.toByteArray())
                val bytes = md.digest()
                val sb = StringBuilder()
                for (b in bytes) {
                    val hex = Integer.toHexString(b.toInt() and 0xff)
                    // Pads single-digit bytes, so 0x0A becomes "0a" and every byte gives two hex
                    // characters.
                    if (hex.length < 2) sb.append(0)
                    sb.append(hex)
                }
                hashed = sb.toString()
            } catch (e: Exception) {
                // On failure hashed stays empty, which makes the key below empty; SecretKeySpec
                // then throws, that is caught too, and the body is sent unencrypted.
                e.printStackTrace()
            }
            // The first 32 hex characters, as ASCII bytes, form a 32-byte key.
            val aesKey = hashed.take(32)
            var encrypted: ByteArray? = null
            try {
                val keyBytes = aesKey.toByteArray()
                val secretKey = SecretKeySpec(keyBytes, StringDecoder.decode(byteArrayOf(), byteArrayOf())).encoded
                val spec = SecretKeySpec(secretKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val iv = SessionInfo.nibbleTable
                // Mode 1 is Cipher.ENCRYPT_MODE; the IV comes from SessionInfo.nibbleTable, so it
                // is the same for every request.
                cipher.init(1, spec, IvParameterSpec(iv))
                encrypted = cipher.doFinal(body.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (encrypted != null && encrypted.isNotEmpty()) {
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
                body = Base64.encodeToString(encrypted, 0)
            }
        }
        // Holds the encrypted Base64 body, or the plain JSON when encryption was skipped or
        // failed.
        payload.userId = body
        val rawB = payload.toString()
        // SessionInfo.toString must yield JSON object text; otherwise JSONObject throws and
        // nothing is queued.
        val jsonObject = JSONObject(rawB)
        if (onStreamStart != null) {
            // Fires on the calling thread before the request is queued, so the caller sees the
            // start before any reply.
            onStreamStart.invoke(tag)
        }
        val wrappedCallback = CallbackBundle(onStreamDone, tag, callback)
        val wrappedError = CallbackPair(callback, tag, errorCallback)
        // Both wrappers carry the tag, so replies and errors can be matched to the request that
        // produced them.
        val chatGptChannel = ChatGptRequest(url, jsonObject, wrappedCallback, wrappedError)
        val context = AppContext.getApplication()
        val channel = ItemAdapter2.getInstance(context)
        // sendRequest returns once the request is added to the queue; replies arrive later through
        // the wrapped callbacks, so the loop in init never waits for a response.
        channel.requestQueue.add(chatGptChannel)
    }

    internal fun sendWithCallbacks(
        tag: String,
        model: String,
        messages: ArrayList<ChatMessage>,
        callback: (String, String, Boolean) -> Unit,
        errorCallback: (String, Throwable) -> Unit,
        onStreamStart: (String) -> Unit,
        onStreamDone: (String) -> Unit
    ) {
        // Skips responseChannel and its 10-slot buffer, running sendRequest at once in its own
        // coroutine with both stream callbacks.
        GlobalScope.launch(Dispatchers.IO) {
            sendRequest(tag, model, messages, callback, errorCallback, onStreamStart, onStreamDone)
        }
    }

    internal fun sendInBackground(
        tag: String,
        model: String,
        messages: List<ChatMessage>,
        callback: (String, String, Boolean) -> Unit,
        errorCallback: (String, Throwable) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // Queued as a non-stream request, so the loop passes no stream callbacks.
            responseChannel.send(ChatGPTChannelObject(tag, model, messages, callback, errorCallback, false, null, null))
        }
    }

    /**
     * Strips the main marker pair first, then the alternate pair, matching case-insensitively on
     * the trimmed text. With markers S and E, "  S hi E " gives " hi " (inner spaces kept); with
     * no match, the original untrimmed text comes back.
     */
    internal fun trimWrapper(text: String): String {
        val s = text.trim()
        val startMark = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val endMark = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val altStartMark = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val altEndMark = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return when {
            s.startsWith(startMark, true) && s.endsWith(endMark, true) -> s.substring(startMark.length, s.length - endMark.length)
            s.startsWith(altStartMark, true) && s.endsWith(altEndMark, true) -> s.substring(altStartMark.length, s.length - altEndMark.length)
            else -> text
        }
    }

    /**
     * Runs the same steps as trimWrapper with its own four decoded markers.
     */
    internal fun trimWrapperAlt(text: String): String {
        val s = text.trim()
        val startMark = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val endMark = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val altStartMark = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val altEndMark = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return when {
            s.startsWith(startMark, true) && s.endsWith(endMark, true) -> s.substring(startMark.length, s.length - endMark.length)
            s.startsWith(altStartMark, true) && s.endsWith(altEndMark, true) -> s.substring(altStartMark.length, s.length - altEndMark.length)
            else -> text
        }
    }

    /**
     * Picks 7 characters uniformly, with repeats allowed, from the decoded set; random() on an
     * empty index range throws NoSuchElementException.
     */
    internal fun randomString(): String {
        val chars = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sb = StringBuilder()
        for (i in 0 until 7) {
            sb.append(chars.get(chars.indices.random()))
        }
        return sb.toString()
    }

    internal fun getChatUrl(): String = this.chatUrl

    /** System property naming the chat server's base address (the stand-in on 127.0.0.1 in tests). */
    const val SERVER_SETTING = "lorvetix.ai.server"

    /** The name the writing check starts the service under. */
    fun getService(context: Context) = init(context)
    // the name the ask-AI screen calls (as AiClient)
    fun initialize(context: Context) = init(context)
}
