package util

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/** The locale the app was set to (AppCompat's application locales), or null when it follows the system. */
object AppLocale {
    @JvmStatic
    fun getOrNull(): Locale? = AppCompatDelegate.getApplicationLocales().get(0)
}
