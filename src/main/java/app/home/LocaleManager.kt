/*
 * Stores the chosen language code in KV and applies it to the whole app through AppCompatDelegate.
 * applyLocale saves the code first and then sets the application locales. getCurrentLocale reads
 * the saved code back and falls back to the device default when nothing is saved. The two lazy
 * fields compute their lists only on first access and keep the result.
 */
package app.home

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.util.text.StringDecoder
import com.nornezo.lorvetix.layer.data.KV
import java.util.Locale

object LocaleManager {
    @JvmField
    val supportedLanguages = arrayListOf<String>()

    /**
     * The list is built once, on first read. If the default language is not in supportedLanguages
     * at that moment, this field shares the supportedLanguages list itself and sees later
     * additions without reordering them.
     */
    @JvmField
    val orderedLanguages = lazy(LazyProvider(0))

    /**
     * The cast is unchecked, so the element type of the produced list is not verified.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val deferredCache = lazy(FileListInitializer() as () -> List<String>)

    @JvmStatic
    fun applyLocale(locale: Locale) {
        val languageCode = locale.language
        saveLanguage(languageCode)
        val appLocale = LocaleListCompat.create(locale)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    /**
     * Retrieves the saved language code.
     * @return The saved language code, or an empty string if none is saved.
     */
    @JvmStatic
    fun getSavedLanguage(): String {
        // The !! throws if KV returns null even though an empty default is passed.
        return KV.getString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), "")!!
    }



    @JvmStatic
    fun getCurrentLocale(): Locale {
        val currentLanguage = getSavedLanguage()
        return if (currentLanguage.isEmpty()) {
            Locale.getDefault()
        } else {
            // Only the language is restored, because applyLocale stores just locale.language. For
            // example, pt-BR comes back as pt.
            Locale(currentLanguage)
        }
    }

    @JvmStatic
    fun saveLanguage(languageCode: String) {
        KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), languageCode)
    }
}
