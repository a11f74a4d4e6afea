/*
 * Mutable record of one preload group's config, outcome, failure reason, timestamp, generation and
 * retry job, with equality and hashing derived from all six fields.
 */
package ad.engine

import app.config2.AdGroupConfig
import tasks.LoadedUnit

class PreloadAdGroup {
    /**
     * Reading config or loadStatus before they are assigned throws, and this includes reads made
     * by equals, hashCode and toString.
     */
    lateinit var config: AdGroupConfig
    lateinit var loadStatus: PreloadOutcome
    var failureReason: String? = null
    var timestamp: Long = 0
    var generation: Long = 0
    var retryJob: LoadedUnit? = null

    fun updateLoadStatus(status: PreloadOutcome) {
        loadStatus = status
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadAdGroup) return false
        return config == other.config &&
            loadStatus == other.loadStatus &&
            failureReason == other.failureReason &&
            timestamp == other.timestamp &&
            generation == other.generation &&
            retryJob == other.retryJob
    }

    /**
     * The hash uses the standard 31-multiplier fold over the fields in the same order as equals,
     * with null fields counting as 0, so equal groups always hash the same.
     */
    override fun hashCode(): Int {
        var result = config.hashCode()
        result = result * 31 + loadStatus.hashCode()
        result = result * 31 + (failureReason?.hashCode() ?: 0)
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + generation.hashCode()
        result = result * 31 + (retryJob?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PreloadAdGroup(config=$config, loadStatus=$loadStatus, failureReason=$failureReason$timestamp" +
            ", generation=$generation, retryJob=$retryJob)"
}
