package ad.engine

import app.config2.AdGroupConfig

// Orders group configs by the highest load weight among their units, highest first.
internal class MaxValueComparator<T> : Comparator<AdGroupConfig> {
    override fun compare(
        a: AdGroupConfig,
        b: AdGroupConfig
    ): Int {
        val aMax = a.units.maxOfOrNull { it.loadWeight } ?: Int.MIN_VALUE
        val bMax = b.units.maxOfOrNull { it.loadWeight } ?: Int.MIN_VALUE
        return compareValues(bMax, aMax)
    }
}
