/*
 * Holds optional error fields from an OpenAI API error; missing fields stay null.
 */
package app.openai.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name regardless of package.
 */
@Serializable
@SerialName("com.aallam.openai.api.exception.OpenAIErrorDetails")
public data class OpenAIErrorDetails(
    public val code: String? = null,
    public val message: String? = null,
    public val param: String? = null,
    public val type: String? = null,
    public val line: Int? = null
)
