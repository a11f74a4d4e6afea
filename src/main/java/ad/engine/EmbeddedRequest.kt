/*
 * Data class with read-only properties bundling the formats, scene, page, slot, embed options,
 * timeout, native template and callback of one embedded request.
 */
package ad.engine

import sdk.AdCallback
import admodel.AdConfig
import admodel.AdFormat
import admodel.EmbedOptions

/**
 * Generated equals and hashCode use all eight constructor properties, including the callback.
 */
internal data class EmbeddedRequest(
    val formats: Set<AdFormat>,
    val sceneId: String?,
    val page: String?,
    val slot: String?,
    val embedOptions: EmbedOptions?,
    val timeoutMs: Long,
    val nativeTemplate: AdConfig?,
    val callback: AdCallback?
) {
    // timeoutMs is printed right after embedOptions, without a label.
    override fun toString(): String =
        "EmbeddedRequest(formats=$formats, sceneId=$sceneId, page=$page, slot=$slot, embedOptions=$embedOptions$timeoutMs, nativeTemplate=$nativeTemplate, callback=$callback)"
}
