/*
 * Supplies the lazily computed value for LocaleManager.orderedLanguages. For kind 0 it returns the
 * supported language codes with the device's default language moved to the front, and for any
 * other kind it returns null.
 */
package app.home

import java.util.Locale

class LazyProvider(val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val currentLocale =
                    Locale.getDefault().getLanguage()
                var orderedLanguages = LocaleManager.supportedLanguages
                // If the default language is not supported, the original list object is returned
                // unchanged. For example, [en, fr, de] with default fr gives a new list [fr, en,
                // de], while default ja returns [en, fr, de] itself.
                if (orderedLanguages.contains(currentLocale)) {
                    // Re-order languages with the current locale first, followed by others in their original order
                    val newOrderedList = ArrayList<String>()
                    newOrderedList.add(currentLocale)
                    for (language in orderedLanguages) {
                        if (language != currentLocale) {
                            newOrderedList.add(language)
                        }
                    }
                    orderedLanguages = newOrderedList
                }
                return orderedLanguages
            }
            else -> return null
        }
    }
}
