package androidx.camera.core

import app.data.entity.Document2
import io.reactivex.rxjava3.functions.Function

/** The name of a scan merged from others: the first one's. */
class e_2 : Function<List<Document2>, String> {
    override fun apply(documents: List<Document2>): String = documents[0].title
}
