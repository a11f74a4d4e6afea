/*
 * Holds named strings, each decoded once by StringDecoder.xorDecode on first access to the object.
 * Four init blocks with discarded results are interleaved between them, and everything runs in
 * textual order. Any exception from a call, kept or not, fails initialization of the whole object.
 */
package ads.config

import app.util.text.StringDecoder

object SettingsStrings {
    val finishAdMode: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val settingI: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

    // Decoded values whose results are not kept
    init {
        // Its position between settingI and settingTheme fixes when this call runs relative to the
        // kept values.
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    val settingTheme: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val settingLanguage: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )

    init {
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    val settingSound: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val settingVibration: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )

    init {
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    val settingQuality: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )

    init {
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    val settingFormat: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val settingStorage: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val settingSync: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField val adSetting: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    @JvmField val adScene: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
}
