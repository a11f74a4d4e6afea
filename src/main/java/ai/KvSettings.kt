/*
 * Reads and writes string settings in the KV store under keys decoded by StringDecoder.xorDecode.
 * settingsKey is decoded once when the object is initialised, and init also reads ScanService's
 * database, so the first use of KvSettings does both. languageCode and saveTranslateToLanguage
 * only forward to getStoredValue and setStoredValue.
 */
package ai

import app.util.text.StringDecoder
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.ScanService

object KvSettings {
    val settingsKey = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

    init {
        // Evaluated for their side effects only; the results are discarded.
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        ScanService.getInstance().database
    }

    /**
     * Returns the decoded settingsKey string itself, not a value looked up in KV.
     */
    val promptTemplate get() = settingsKey

    fun languageCode() = getStoredValue()

    fun saveTranslateToLanguage(value: String) = setStoredValue(value)

    /**
     * The !! throws if KV returns null even though a decoded default is supplied.
     */
    fun getStoredValue(): String {
        return KV.getString(
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
            StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        )!!
    }

    fun getStoredValueOrEmpty(): String {
        return KV.getString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), "")!!
    }

    fun setStoredValue(value: String) {
        KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), value)
    }

    fun setStoredValueAlt(value: String) {
        KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), value)
    }
}
