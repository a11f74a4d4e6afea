package androidx.camera.core

import app.data.entity.Document2
import io.reactivex.rxjava3.functions.Function

/** The name of a scan merged from others: the first one's. */
class e_2 : Function<List<Document2>, String> {
    override fun apply(documents: List<Document2>): String = documents[0].title

    companion object {
        /** Adds the colour a hidden string names to the list (ColorAdapter's palette); a name that doesn't parse (the
         * hidden strings are "") adds none. */
        @JvmStatic
        fun h(key: ByteArray, data: ByteArray, colors: java.util.ArrayList<Any?>) {
            runCatching { android.graphics.Color.parseColor(app.util.text.StringDecoder.xorDecode(key, data)) }
                .onSuccess { colors.add(it) }
        }
    }
}
