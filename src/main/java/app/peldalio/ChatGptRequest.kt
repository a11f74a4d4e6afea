package app.peldalio

import app.util.text.StringDecoder
import com.nornezo.lorvetix.layer.data.KV
import f1.l_2
import f1.n_2
import f1.p_2
import org.json.JSONObject
import serial.q_2
import vt.s_2
import kotlin.reflect.typeOf

class ChatGptRequest(
    b: String,
    @JvmField val body: JSONObject?,
    @JvmField val request: CallbackBundle,
    request2: CallbackPair
) : n_2<String>(b, request2) {

    override fun c(o: String) {
        val callbacks = request
        val callback = callbacks.callback
        val name = callbacks.name
        val httpClient = callbacks.transform
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        callback?.invoke(name)
        httpClient.invoke(name, o, false)
    }

    override fun e(): ByteArray? {
        val jSONObject = this.body
        return jSONObject?.toString()?.toByteArray(Charsets.UTF_8)
    }

    override fun f(): String {
        return StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    override fun h(): Map<String, String> {
        val hashMap = HashMap<String, String>()
        val authHeader = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        var string = KV.getString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), null)
        if (string == null) {
            string = ChatGptService.randomString()
            KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), string)
        }
        hashMap[authHeader] = "Bearer $string"
        hashMap[StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())] =
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        return hashMap
    }

    override fun l(l_: l_2): p_2<String> {
        val bytes = l_.a
        var s = ""
        val str = if (bytes != null) String(bytes, Charsets.UTF_8) else ""
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        if (str.isNotEmpty()) {
            val json = s_2.a(EnableStreamingFlagBlock())
            val module = json.b
            val typeOf = typeOf<u.b_2>()
            val response = json.b(q_2.b(module, typeOf) as qt.b_2<u.b_2>, str)
            val builder = StringBuilder()
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
            response.toString()
            val choice = response.d[0]
            val text = when (val content = choice.b.b) {
                null -> null
                is u.v_2 -> content.a
                else -> throw IllegalStateException("Content is not text")
            }
            s = builder.append(text).toString()
        }
        val currentTimeMillis = System.currentTimeMillis()
        val map = l_.b
        // Builds the cache entry from the response headers; null when caching is not allowed
        val entry: f1.b_2.a_2? = https@ run {
            if (map == null) {
                return@https null
            }
            val dateHeader = map["Date"]
            val serverDate = if (dateHeader != null) g1.e_2.a(dateHeader) else 0L
            val cacheControl = map["Cache-Control"]
            var hasCacheControl = false
            var mustRevalidate = false
            var maxAge = 0L
            var staleWhileRevalidate = 0L
            if (cacheControl != null) {
                for (token in cacheControl.split(",")) {
                    val trim = token.trim { it <= ' ' }
                    if (trim == "no-cache" || trim == "no-store") {
                        return@https null
                    }
                    if (trim.startsWith("max-age=")) {
                        try {
                            maxAge = trim.substring(8).toLong()
                        } catch (e: Exception) {
                        }
                    } else if (trim.startsWith("stale-while-revalidate=")) {
                        try {
                            staleWhileRevalidate = trim.substring(23).toLong()
                        } catch (e: Exception) {
                        }
                    } else if (trim == "must-revalidate" || trim == "proxy-revalidate") {
                        mustRevalidate = true
                    }
                }
                hasCacheControl = true
            }
            val expires = map["Expires"]
            val expiresTime = if (expires != null) g1.e_2.a(expires) else 0L
            val lastModified = map["Last-Modified"]
            val lastModifiedTime = if (lastModified != null) g1.e_2.a(lastModified) else 0L
            val etag = map["ETag"]
            val softExpire: Long
            val finalExpire: Long
            if (hasCacheControl) {
                softExpire = maxAge * 1000L + currentTimeMillis
                finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
            } else {
                softExpire = if (serverDate > 0L && expiresTime >= serverDate) {
                    currentTimeMillis + (expiresTime - serverDate)
                } else {
                    0L
                }
                finalExpire = softExpire
            }
            f1.b_2.a_2().apply {
                a = bytes
                b = etag
                f = softExpire
                e = finalExpire
                c = serverDate
                d = lastModifiedTime
                g = map
                h = l_.c
            }
        }
        val loadListener = p_2<String>(s, entry)
        return loadListener
    }
}
