/*
 * Treats every response, empty or not, as a success. It wraps the value from
 * KvSettings.getStoredValue and the raw response in an AiTranslatorResult for onSuccess. If
 * building or delivering that result throws, the error is printed and onError receives an
 * AbortedResult.
 */
package ai

import android.content.Context
import com.nornezo.lorvetix.ai.service.AiTranlatorText
import com.nornezo.lorvetix.ai.service.AiTranslatorResult

internal class TranslateCallback(
    private val onError: (AbortedResult) -> Any?,
    context: Context,
    text: String,
    private val onSuccess: (AiTranslatorResult) -> Any?
) : (String, String, Boolean) -> Unit {

    override fun invoke(
        traceTag: String,
        rawResponse: String,
        throwable: Boolean
    ) {
        try {
            val settingsKey = KvSettings.settingsKey
            onSuccess(
                AiTranslatorResult(
                    null,
                    AiTranlatorText(
                        KvSettings.getStoredValue(),
                        rawResponse
                    )
                )
            )
        } catch (error: Throwable) {
            error.printStackTrace()
            onError(AbortedResult())
        }
    }
}
