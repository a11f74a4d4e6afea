/*
 * Embedded ad settings whose defaults are an eight-second refresh, no expand delay and a
 * default-size banner.
 */
package app.config2

import admodel.SizeSpec
import app.util.text.StringDecoder

/**
 * Adjusted field by field through EmbeddedConfigOverride.applyTo.
 */
data class EmbeddedConfig(
    val nativeTemplateName: String? = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()),
    val refreshMs: Long = 8_000L,
    val expandMs: Long = 0L,
    val banner: BannerPresentationConfig = BannerPresentationConfig(
        size = SizeSpec(),
        expandedSize = null,
        collapsiblePosition = null
    )
) {
    override fun toString(): String {
        return "EmbeddedConfig(nativeTemplateName=" + nativeTemplateName + ", refreshMs=" + refreshMs +
            "" + expandMs + ", banner=" + banner + ")"
    }
}
