package ad.engine

// Orders groups by the highest display weight among their cached ads, highest first.
internal class MaxEntryComparator<T> : Comparator<AdGroup> {
    override fun compare(a: AdGroup, b: AdGroup): Int {
        val aMax = a.cached.maxOfOrNull { it.displayWeight } ?: Int.MIN_VALUE
        val bMax = b.cached.maxOfOrNull { it.displayWeight } ?: Int.MIN_VALUE
        return compareValues(bMax, aMax)
    }
}
