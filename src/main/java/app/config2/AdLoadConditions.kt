/*
 * Conditions for loading a unit; by default both country sets are empty and both day bounds are
 * null.
 */
package app.config2

data class AdLoadConditions(
    val countries: Set<String> = emptySet(),
    val excludedCountries: Set<String> = emptySet(),
    val firstDay: Int? = null,
    val lastDay: Int? = null,
)
