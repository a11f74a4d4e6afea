package app.crash

/**
 * Pure-function helpers for turning [CrashDirEntry] metadata into retention decisions or
 * diagnostic output.
 */
internal object CrashEntries {
    val EMPTY_POLICY = CrashRetentionPolicy()

    /**
     * Decide which owned entries to evict, in eviction order (least worth keeping first).
     *
     * Entries named in [keepNames] are always kept. The rest are kept in priority order until
     * [CrashRetentionPolicy.maxRecordCount] is reached, skipping any entry that would exceed
     * [CrashRetentionPolicy.maxTotalBytes].
     */
    fun selectEvictions(
        entries: List<CrashDirEntry>,
        nowMs: Long,
        keepNames: Set<String>,
        policy: CrashRetentionPolicy,
    ): List<CrashDirEntry> {
        val ownedEntries = entries.filter { isOwnedName(it.name, policy) }

        // Sorting with this comparator puts the entries most worth keeping first. A timestamp that
        // is ahead of nowMs by no more than maxReadAgeMillis still ranks as fresh. The
        // tie-breakers clamp timestamps to nowMs, so such an entry sorts level with one written at
        // nowMs.
        val ownedEvictionOrder =
            compareByDescending<CrashDirEntry> { e ->
                // Ranked for keeping: timestamps too far in the future are untrusted and ranked
                // lowest, then expired records, then records of unknown age, then fresh ones.
                when {
                    entryTimestampMs(e, policy)?.let { it - nowMs > policy.maxReadAgeMillis } == true -> 0
                    entryTimestampMs(e, policy)?.let { nowMs - it > policy.maxReadAgeMillis } == true -> 1
                    entryTimestampMs(e, policy) == null -> 2
                    else -> 3
                }
            }.thenByDescending { e ->
                entryTimestampMs(e, policy)?.let { minOf(it, nowMs) } ?: Long.MIN_VALUE
            }
                .thenByDescending { e ->
                    parseTimestampFromName(e.name, policy)?.let { minOf(it, nowMs) }
                        ?: Long.MIN_VALUE
                }

        val eligible =
            ownedEntries
                .sortedWith(ownedEvictionOrder)

        // Kept names take up record-count slots, but their bytes are never added to keptBytes.
        // This matches fitsWithinPolicy.
        val keptCount =
            ownedEntries.filter { it.name.let(keepNames::contains) }
                .map { it.name }
                .toHashSet()
        var keptBytes = 0L

        for (entry in eligible) {
            val entryName = entry.name
            // A 900 KB file counts as 512 KB under the default cap.
            val effectiveSize = entry.lengthBytes.coerceAtMost(policy.maxRecordBytes)
            if (keptCount.contains(entryName)) continue
            // Break, not continue: once the count is full, no later entry can be kept.
            if (keptCount.size >= policy.maxRecordCount) {
                break
            }

            // An entry that is too large is skipped rather than ending the loop, so a smaller
            // entry further down may still fit.
            if (keptBytes + effectiveSize <= policy.maxTotalBytes) {
                keptCount += entryName
                keptBytes += effectiveSize
            }
        }

        // Reversing gives eviction order, with the least worth keeping first.
        return eligible
            .filterNot { keptCount.contains(it.name) }
            .reversed()
    }

    /**
     * Returns the non-owned entries whose timestamp is at least [maxAgeMs] old. The timestamp is
     * lastModified when positive, else parsed from the name; entries without either are skipped.
     */
    fun findExpiredEntries(
        entries: List<CrashDirEntry>,
        nowMs: Long,
        maxAgeMs: Long,
        policy: CrashRetentionPolicy,
    ): List<CrashDirEntry> =
        entries.filter { entry ->
            val ts = entryTimestampMs(entry, policy) ?: return@filter false
            // Owned entries are left to selectEvictions. A future timestamp gives a negative age
            // and never counts as expired.
            !isOwnedName(entry.name, policy) && nowMs - ts >= maxAgeMs
        }

    /**
     * Build a one-line inventory string for diagnostic logs, listing at most the first 20 entries.
     */
    fun buildInventoryLog(
        label: String,
        path: String,
        entries: List<CrashDirEntry>,
        nowMs: Long,
        policy: CrashRetentionPolicy = EMPTY_POLICY,
    ): String {
        if (entries.isEmpty()) return "OneSignal: Crash storage inventory [$label] ($path): empty"
        val otlpCount = entries.count { isOwnedName(it.name, policy) }
        val legacyCount = entries.size - otlpCount
        val sample =
            entries
                .take(20)
                .joinToString("; ") { e ->
                    val ageMs = entryTimestampMs(e, policy)?.let { nowMs - it } ?: "unknown"
                    "name=${e.name} bytes=${e.lengthBytes} ageMs=$ageMs"
                }
        // For example, 25 entries adds " …(+5 more)".
        val more = if (entries.size > 20) " …(+${entries.size - 20} more)" else ""
        return "OneSignal: Crash storage inventory [$label] ($path): " +
            "total=${entries.size} otlp=$otlpCount legacy=$legacyCount [$sample]$more"
    }

    fun isOwnedName(name: String, policy: CrashRetentionPolicy): Boolean = name.endsWith(policy.ownedSuffix)

    /**
     * Returns true when the owned records in [entries] are within
     * [CrashRetentionPolicy.maxRecordCount] and the capped bytes of the owned records not named in
     * [keepNames] are within [CrashRetentionPolicy.maxTotalBytes].
     */
    fun fitsWithinPolicy(
        entries: List<CrashDirEntry>,
        keepNames: Set<String>,
        policy: CrashRetentionPolicy,
    ): Boolean {
        val ownedEntries = entries.filter { isOwnedName(it.name, policy) }
        val admittedEntries =
            ownedEntries
                .filterNot { keepNames.contains(it.name) }

        return ownedEntries.size <= policy.maxRecordCount &&
            admittedEntries.sumOf { it.lengthBytes.coerceAtMost(policy.maxRecordBytes) } <=
            policy.maxTotalBytes
    }

    /**
     * A lastModified of zero or below is treated as unknown, and the name is used instead.
     */
    fun entryTimestampMs(entry: CrashDirEntry, policy: CrashRetentionPolicy): Long? =
        entry.lastModifiedMs?.takeIf { it > 0 } ?: parseTimestampFromName(entry.name, policy)

    private fun parseTimestampFromName(name: String, policy: CrashRetentionPolicy): Long? =
        when {
            isOwnedName(name, policy) || name.endsWith(policy.ownedSuffix + ".tmp") ->
                name.substringAfterLast('-').toLongOrNull()
            else ->
                name.toLongOrNull()
        }?.takeIf { it > 0 }
}
