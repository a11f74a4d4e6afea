/*
 * When a language is picked from the list, saves it as the translation target language and then
 * refreshes the translator screen's language labels.
 */
package app.ai.handlers

import ai.KvSettings
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity
import ai.ui.list.LanguageAdapter

internal class AiTranslatorResultCallback(private val activity: AiTranslatorActivity) :
    LanguageAdapter.OnLanguageSelectedListener {
    override fun onLanguageSelected(lang: String) {
        KvSettings.saveTranslateToLanguage(lang)
        activity.updateLanguageLabels()
    }
}
