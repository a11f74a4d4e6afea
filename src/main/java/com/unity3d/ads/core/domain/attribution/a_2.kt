/*
 * For any value of a, it treats b as the translator activity and c as the text to translate, then
 * refreshes the activity's state. It sends a background chat request of two messages: first a
 * stored template naming the target language, then the user's text. The result comes back only
 * through the success and error callbacks.
 */
package com.unity3d.ads.core.domain.attribution

import androidx.work.impl.model.t1_2
import app.util.text.StringDecoder
import app.peldalio.ChatGptService
import app.ai.handlers.TranslatorStateHandler
import ai.ErrorLogHandler
import ai.KvSettings
import ai.TranslateCallback
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import java.util.Locale

class a_2(
    val b: Any,
    val c: Any,
    val a: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // The when has only an else branch, so every value of a, including zero or a negative,
        // takes this same path.
        when (a) {
            // 0 (Unity Ads' attribution) is a library internal, not built
            else -> {
                // These casts throw ClassCastException if b is not an AiTranslatorActivity or c is
                // not a String, before any request is built.
                val activity = b as AiTranslatorActivity
                val text = c as String
                activity.refreshTtsVisibility()
                activity.runStartupTask()

                val settingsKey = KvSettings.settingsKey
                val reattachParams = activity.applicationContext
                val purgeStaleReuploads = t1_2(activity, 2)
                // The same handler instance goes to both TranslateCallback and ErrorLogHandler, so
                // success and failure report to one place.
                val translationSuccessHandler = TranslatorStateHandler(activity)

                val firstRequestValue = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                val secondRequestValue = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())
                val firstMessageLabel = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

                val language = KvSettings.getStoredValue()
                // For example, a stored value "de" gives a Locale whose displayLanguage is
                // "German" when the default locale is English, and that name replaces every
                // occurrence of the placeholder in the template.
                val languageLocale = Locale(language)
                val template = KvSettings.settingsKey

                val placeholder = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

                val displayLanguage = languageLocale.displayLanguage
                val localizedTemplate = template.replace(placeholder, displayLanguage)

                val secondMessageLabel = StringDecoder.xorDecode(byteArrayOf(), byteArrayOf())

                // Message order matters: the localized template goes first as the instruction,
                // then the user's text as the second message.
                ChatGptService.sendInBackground(
                    firstRequestValue,
                    secondRequestValue,
                    listOf(
                        ChatGptService.buildTextMessage(firstMessageLabel, localizedTemplate),
                        ChatGptService.buildTextMessage(secondMessageLabel, text)
                    ),
                    TranslateCallback(translationSuccessHandler, reattachParams, text, purgeStaleReuploads),
                    ErrorLogHandler(translationSuccessHandler)
                )
                // Unit is returned as soon as the request is queued, without waiting for the
                // response.
                return Unit
            }
        }
    }
}
