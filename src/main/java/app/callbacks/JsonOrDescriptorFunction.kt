/*
 * Dispatches on kind: 0 passes the source as a ue_2 and the argument as a JSONObject to ue_2.a;
 * any other kind copies the serializer's b into the builder and returns Unit.
 */
package app.callbacks

import com.inmobi.media.ue_2

import org.json.JSONObject

import st.a_2
import ut.t1_2

class JsonOrDescriptorFunction(
    val source: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> ue_2.a(source as ue_2, o as JSONObject)
            else -> {
                // Descriptor builder block: hands the serializer's list to the builder.
                val serializer = source as t1_2
                val builder = o as a_2
                builder.b = serializer.b
                Unit
            }
        }
    }
}
