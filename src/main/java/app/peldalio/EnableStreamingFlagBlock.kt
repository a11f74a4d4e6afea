/*
 * Configures a Json builder to skip unknown keys instead of failing on them.
 */
package app.peldalio

class EnableStreamingFlagBlock : (kotlinx.serialization.json.JsonBuilder) -> Unit {
    override fun invoke(chatGPTRequest: kotlinx.serialization.json.JsonBuilder) {
        chatGPTRequest.ignoreUnknownKeys = true
    }
}
