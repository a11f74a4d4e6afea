package ad.engine

import com.unity3d.ads.core.domain.s0_2
import java.lang.ref.WeakReference

/**
 * Counts clicks per object, holding each object only by weak reference.
 * A limit of 0 or less makes [recordClick] always return false.
 */
internal class ClickLimiter(
    limit: Int,
) {
    private data class Entry(
        val objectRef: WeakReference<Any>,
        var clicks: Long = 0,
    )

    // A change in the provided value resets all counters.
    private val limitProvider = s0_2(2)
    private var currentLimit = limitProvider()
    private val entries = ArrayList<Entry>()

    /** Records one click for [objectRef]; true once its count exceeds a positive [limit]. */
    @Synchronized
    fun recordClick(
        limit: Int,
        objectRef: Any,
    ): Boolean {
        val latest = limitProvider()
        if (latest != currentLimit) {
            entries.clear()
            currentLimit = latest
        }
        entries.removeAll { it.objectRef.get() == null }
        val entry = entries.firstOrNull { it.objectRef.get() === objectRef } ?: Entry(WeakReference(objectRef)).also { entries.add(it) }
        if (entry.clicks < Long.MAX_VALUE) entry.clicks += 1
        return limit > 0 && entry.clicks > limit
    }
}
