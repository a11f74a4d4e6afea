/*
 * Checks whether the default locale's uppercased country is absent from blockedCountries, which is
 * declared empty, so every country passes.
 */
package ad.engine

import java.util.Locale

object CountryGate {
    val blockedCountries: List<String> = emptyList()

    @JvmStatic
    fun isAllowedCountry(): Boolean {
        val countryCode = Locale.getDefault().country.uppercase()
        return countryCode !in blockedCountries
    }
}
