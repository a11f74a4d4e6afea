/*
 * Holds a fixed set of named strings, each decoded once by StringDecoder.xorDecode when the object
 * is first accessed. Property initializers and init blocks run together in textual order. The
 * discarded calls therefore run between prefAccount and prefSession, and between prefSession and
 * prefDevice. Decoded values are shared by all callers afterwards.
 */
package ads.config

import app.util.text.StringDecoder

object PrefKeyStrings {
    /**
     * One-line and multi-line declarations behave the same; each holds one decode result.
     */
    val finishAdPlacement: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val valueA: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val mainDialogAdKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val welcomeBackAdKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val mainAdKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val GUIDE_PAGE: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    val GUIDE_AD_PAGE: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

    val prefAccount: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )

    // Decoded values whose results are not kept
    init {
        // These calls still run during initialization, so an exception from either fails the whole
        // object just as a property would.
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    val prefSession: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )

    init {
        StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
    }

    val prefDevice: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefVersion: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefConsent: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefLanguage: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefCountry: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefTimestamp: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefCounter: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefFlag: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefState: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefProfile: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val prefChannel: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField val adUnitKey: String = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
}
