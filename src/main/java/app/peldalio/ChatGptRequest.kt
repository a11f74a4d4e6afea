/*
 * Sends a Volley request whose POST body is the given JSON object and reduces the reply to the
 * text of its first chat choice. Volley calls parseNetworkResponse first: it decodes the body as a
 * ChatCompletion and builds a cache entry from the HTTP caching headers. deliverResponse then
 * hands the resulting string to the callbacks in the bundle. getHeaders reads a bearer value from
 * KV, or creates and stores one on first use, so later requests reuse the same value.
 */
package app.peldalio

import app.util.text.StringDecoder
import com.nornezo.lorvetix.layer.data.KV
import com.aallam.openai.api.chat.ChatCompletion
import com.aallam.openai.api.chat.TextContent
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.json.JSONObject
import kotlin.reflect.typeOf

/**
 * b is passed as the URL and request2 as the error listener to Volley's two-argument Request
 * constructor.
 */
class ChatGptRequest(
    b: String,
    @JvmField val body: JSONObject?,
    @JvmField val request: CallbackBundle,
    request2: CallbackPair
) : Request<String>(b, request2) {

    override fun deliverResponse(o: String) {
        val callbacks = request
        val callback = callbacks.callback
        val name = callbacks.name
        val httpClient = callbacks.transform
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        // The optional callback runs before transform, and both get the bundle's name; transform
        // also gets the parsed text and false.
        callback?.invoke(name)
        httpClient.invoke(name, o, false)
    }

    override fun getPostBody(): ByteArray? {
        val jSONObject = this.body
        // A null body gives null, so no request body is written.
        return jSONObject?.toString()?.toByteArray(Charsets.UTF_8)
    }

    override fun getBodyContentType(): String {
        return StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    override fun getHeaders(): Map<String, String> {
        val hashMap = HashMap<String, String>()
        val authHeader = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        var string = KV.getString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), null)
        // The first call stores a fresh value from ChatGptService.randomString under the same key,
        // so every later request sends that value.
        if (string == null) {
            string = ChatGptService.randomString()
            KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), string)
        }
        // A stored value "abc" becomes the header value "Bearer abc".
        hashMap[authHeader] = "Bearer $string"
        hashMap[StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())] =
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        return hashMap
    }

    override fun parseNetworkResponse(l_: NetworkResponse): Response<String> {
        val bytes = l_.data
        var s = ""
        // A reply with no data decodes as an empty string, which skips JSON parsing and delivers
        // "".
        val str = if (bytes != null) String(bytes, Charsets.UTF_8) else ""
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        if (str.isNotEmpty()) {
            // ignoreUnknownKeys lets fields in the reply that ChatCompletion does not declare pass
            // without failing the decode.
            val json = Json(builderAction = EnableStreamingFlagBlock())
            val module = json.serializersModule
            val typeOf = typeOf<ChatCompletion>()
            val response = json.decodeFromString(module.serializer(typeOf) as kotlinx.serialization.KSerializer<ChatCompletion>, str)
            val builder = StringBuilder()
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            response.toString()
            // Only the first choice is read; an empty choices list throws here.
            val choice = response.choices[0]
            // Text content yields its string, and any other non-null content type throws.
            val text = when (val content = choice.message.messageContent) {
                null -> null
                is TextContent -> content.content
                else -> throw IllegalStateException("Content is not text")
            }
            s = builder.append(text).toString()
        }
        val currentTimeMillis = System.currentTimeMillis()
        val map = l_.headers
        // Builds the cache entry from the response headers; null when caching is not allowed
        val entry: Cache.Entry? = run https@{
            // With no headers there is no cache entry, but the response still succeeds.
            if (map == null) {
                return@https null
            }
            val dateHeader = map["Date"]
            val serverDate = if (dateHeader != null) HttpHeaderParser.parseDateAsEpoch(dateHeader) else 0L
            val cacheControl = map["Cache-Control"]
            var hasCacheControl = false
            var mustRevalidate = false
            var maxAge = 0L
            var staleWhileRevalidate = 0L
            if (cacheControl != null) {
                // Directives are split on commas and trimmed. A no-cache or no-store directive
                // anywhere returns null, even after max-age was read.
                for (token in cacheControl.split(",")) {
                    val trim = token.trim { it <= ' ' }
                    if (trim == "no-cache" || trim == "no-store") {
                        return@https null
                    }
                    if (trim.startsWith("max-age=")) {
                        try {
                            // substring(8) skips "max-age=", and an unparsable value leaves maxAge
                            // at 0.
                            maxAge = trim.substring(8).toLong()
                        } catch (e: Exception) {
                        }
                    } else if (trim.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=".
                            staleWhileRevalidate = trim.substring(23).toLong()
                        } catch (e: Exception) {
                        }
                    } else if (trim == "must-revalidate" || trim == "proxy-revalidate") {
                        mustRevalidate = true
                    }
                }
                // Any Cache-Control header selects the max-age branch below, even one with no
                // recognised directive.
                hasCacheControl = true
            }
            val expires = map["Expires"]
            val expiresTime = if (expires != null) HttpHeaderParser.parseDateAsEpoch(expires) else 0L
            val lastModified = map["Last-Modified"]
            val lastModifiedTime = if (lastModified != null) HttpHeaderParser.parseDateAsEpoch(lastModified) else 0L
            val etag = map["ETag"]
            val softExpire: Long
            val finalExpire: Long
            if (hasCacheControl) {
                // For max-age=60 and stale-while-revalidate=30 at time T, softTtl is T+60000 and
                // ttl is T+90000, or T+60000 with must-revalidate.
                softExpire = maxAge * 1000L + currentTimeMillis
                finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
            } else {
                // The Expires-minus-Date span is applied to the local clock: Date 1000 and Expires
                // 61000 give now+60000. A missing Date, or an Expires before Date, gives 0 for
                // both.
                softExpire = if (serverDate > 0L && expiresTime >= serverDate) {
                    currentTimeMillis + (expiresTime - serverDate)
                } else {
                    0L
                }
                finalExpire = softExpire
            }
            // The entry stores the raw response bytes, not the parsed text.
            Cache.Entry().apply {
                data = bytes
                this.etag = etag
                softTtl = softExpire
                ttl = finalExpire
                this.serverDate = serverDate
                this.lastModified = lastModifiedTime
                responseHeaders = map
                allResponseHeaders = l_.allHeaders
            }
        }
        val loadListener = Response.success(s, entry)
        return loadListener
    }
}
