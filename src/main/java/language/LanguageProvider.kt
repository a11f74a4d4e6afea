/*
 * Reports the app's language, taking the stored properties value when it is set and otherwise
 * falling back to the device's default locale.
 */
package language

import localization.LanguageSource
import properties.PropertiesStore

class LanguageProvider(
    private val _propertiesModelStore: PropertiesStore
) : LanguageSource {

    private val defaultLocale = DefaultLocaleProvider()

    override fun getLanguage(): String {
        // A non-null stored language always wins, so the locale lookup runs only when it is null.
        return _propertiesModelStore.current().language
            ?: run {
                val locale = defaultLocale.localeProvider.invoke()
                val language = locale.language
                // Dispatch on the language code's hash, then confirm by equality
                when (language?.hashCode()) {
                    3365 -> if (language == "") return ""
                    3374 -> if (language == "") return ""
                    3391 -> if (language == "") return ""
                    3886 -> if (language == "") {
                        val script = locale.script

                        // The script tag is checked before the region, and a locale with neither a
                        // matching script nor a listed region gets zh-Hans.
                        return when {
                            // 1. Use scripts explicitly
                            script == "Hans" -> "zh-Hans"
                            script == "Hant" -> "zh-Hant"

                            // 2. Otherwise fall back to the region
                            locale.country in DefaultLocaleProvider.traditionalRegions -> "zh-Hant"

                            else -> "zh-Hans"
                        }
                    }
                }
                // When no branch returns, the raw locale language is returned, and the !! throws
                // if it is null.
                language!!
            }
    }
}
