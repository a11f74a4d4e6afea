package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's JSON conversions, on Gson. */
object JsonSerializer {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> parse(type: Class<T>, json: String): T = gson.fromJson(json, type)

    @JvmStatic
    fun serialize(value: Any?): String = toJson(value)
}
