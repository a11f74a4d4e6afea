package json

import com.google.gson.Gson

/** The app's JSON conversions, on Gson. */
object JsonSerializer {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
