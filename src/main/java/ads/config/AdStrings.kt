/*
 * Holds a fixed set of named strings, each produced by one call to StringDecoder.xorDecode with a
 * pair of byte arrays. AdStrings is a Kotlin object, so all these calls run once, in declaration
 * order, the first time any member is read. After that, every caller shares the same results for
 * the life of the process. No value depends on another, so members can be added or reordered
 * without changing the others.
 */
package ads.config

import app.util.text.StringDecoder

object AdStrings {
    /**
     * If any xorDecode call here throws, the whole object fails to initialize, and later reads of
     * any AdStrings member fail too, not only this one.
     */
    val adPlacement: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adUnit: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adSource: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adNetwork: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adSlot: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adTag: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adEvent: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adAction: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adTarget: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adScene: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adChannel: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adGroup: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adLabel: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adTitle: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adMessage: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adCategory: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adPosition: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adStyle: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adTheme: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adVariant: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adProvider: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adRegion: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    val adLocale: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * This is the last value computed during initialization; it is decoded independently of the
     * earlier ones.
     */
    val adMode: String = StringDecoder.xorDecode(
        byteArrayOf(),
        byteArrayOf()
    )
}
