/*
 * Holds one rewrite style as a prompt string plus int fields for name, description, use cases and
 * samples, with hash and string forms written out by hand.
 */
package chat.data

/**
 * Data class representing a rewrite style option.
 */
data class RewriteStyle(
    val styleName: Int,
    val prompt: String,
    val description: Int,
    val usecases: Int,
    val sampleInput: Int,
    val sampleOutput: Int,
) {
    // Hash and string form take the prompt last.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, so field
        // order changes the result.
        var result = styleName.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + usecases.hashCode()
        result = result * 31 + sampleInput.hashCode()
        result = result * 31 + sampleOutput.hashCode()
        result = result * 31 + prompt.hashCode()
        return result
    }

    override fun toString(): String =
        "RewriteStyle(styleName=$styleName, description=$description, usecases=$usecases, " +
            "sampleInput=$sampleInput, sampleOutput=$sampleOutput, prompt=$prompt)"
}
