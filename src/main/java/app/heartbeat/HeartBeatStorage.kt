/*
 * Keeps heartbeat dates in a preferences-backed store and compares them by UTC calendar day. Reads
 * and writes go through CoroutineLauncher.runBlocking with read and write tasks, so each call
 * blocks its caller until the store answers. updateDateIfChanged writes a timestamp only when its
 * UTC day differs from the stored one. takeHeartBeats collects every string-set entry except
 * today's date and then edits the store with the current time. Each public method locks the
 * instance, so calls from different threads run one after another.
 */
package app.heartbeat

import dramerex.p8_2
import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import app.coroutines.CoroutineLauncher
import app.storage.HeartBeatHelper
import app.storage.HeartBeatStore
import app.storage.ReadAllTask
import app.storage.ReadTask
import app.storage.WriteTask
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext

class HeartBeatStorage(context: Context, persistenceKey: String) {

    /**
     * updateDateIfChanged and takeHeartBeats read and write through this store, which is built
     * from the context and a name passed through p8_2.a.
     */
    @JvmField
    val storage = HeartBeatStore(context, p8_2.a("FirebaseHeartBeat", persistenceKey))

    /** Stores [time] under [dateKey] unless it falls on the same UTC day as the stored value. */
    @Synchronized
    fun updateDateIfChanged(dateKey: Preferences.Key<Long>, time: Long): Boolean {
        // The `as Long` cast throws if the read yields null or a non-Long, so the key must already
        // hold a Long.
        val storedTime = CoroutineLauncher.runBlocking(
            EmptyCoroutineContext,
            ReadTask(storage, dateKey, null)
        ) as Long
        // Days are compared, not raw millis, so 00:10 and 23:50 UTC on one day count as unchanged.
        // The nested lock is re-entrant.
        val changed = synchronized(this) { formatDate(storedTime) != formatDate(time) }
        if (!changed) return false
        // This line writes only after a day change, and the caller gets true only in that case.
        CoroutineLauncher.runBlocking(
            EmptyCoroutineContext,
            WriteTask(storage, dateKey, time, null)
        )
        return true
    }

    @Synchronized
    fun removeFromStoredSet(stringSetPrefs: MutablePreferences, value: String) {
        // If no set holds the value, nothing is changed.
        val key =
            findKeyContaining(stringSetPrefs, value) ?: return
        // The set is copied so that removal works on a mutable set, and the stored entry is then
        // replaced rather than edited in place.
        val set = HashSet(
            HeartBeatHelper.get(stringSetPrefs, key, HashSet<String>())
        )
        set.remove(value)
        // An empty set is deleted instead of stored, so the key disappears once its last value is
        // gone.
        if (set.isEmpty()) {
            stringSetPrefs.remove(key)
        } else {
            stringSetPrefs[key] = set
        }
    }

    @Synchronized
    fun findKeyContaining(
        stringSetPrefs: MutablePreferences,
        value: String
    ): Preferences.Key<Set<String>>? {
        // The scan is linear. The first set-valued entry in asMap's order that holds the value
        // wins, so duplicates under other keys are left alone.
        stringSetPrefs.asMap().entries.forEach { (key, value1) ->
            if (value1 is Set<*>) {
                val set =
                    value1 as Set<String>
                for (s in set) {
                    if (value == s) {
                        // asMap keys are untyped, so a typed string-set key is rebuilt from the
                        // name.
                        return PreferencesKeys.stringSetKey(key.name)
                    }
                }
            }
        }
        return null
    }

    @Synchronized
    fun formatDate(time: Long): String {
        // The UTC offset ignores the device zone. For example, 0L becomes "1970-01-01".
        val date = Date(time)
        return date.toInstant()
            .atOffset(ZoneOffset.UTC)
            .toLocalDateTime()
            .format(
                DateTimeFormatter.ISO_LOCAL_DATE
            )
    }

    /** Returns the stored heartbeat dates other than today's, grouped by key. */
    fun takeHeartBeats(): ArrayList<HeartBeatEntry> {
        val heartBeats = ArrayList<HeartBeatEntry>()
        synchronized(this) {
            // Today's UTC date is computed once, before the read.
            val dateStr = formatDate(System.currentTimeMillis())
            @Suppress("UNCHECKED_CAST")
            val map = CoroutineLauncher.runBlocking(
                EmptyCoroutineContext,
                ReadAllTask(storage, null)
            ) as Map<Preferences.Key<*>, Any?>
            for ((key, value) in map) {
                if (value is Set<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = HashSet(value as Set<String>)
                    // Dropping today's date skips keys that hold only today. For example, {today,
                    // yesterday} yields [yesterday].
                    set.remove(dateStr)
                    if (set.isEmpty()) continue
                    heartBeats.add(HeartBeatEntry(key.name, ArrayList(set)))
                }
            }
            // After collecting, the store is edited with the current time, still under the lock.
            val now = System.currentTimeMillis()
            synchronized(this) {
                storage.edit(TimestampEdit(now))
            }
        }
        return heartBeats
    }

    /**
     * GLOBAL and COUNT are Long-typed keys, so they match updateDateIfChanged's dateKey parameter.
     * LAST_USED_DATE is String-typed.
     */
    companion object {
        @JvmField
        val GLOBAL: Preferences.Key<Long> = PreferencesKeys.longKey("fire-global")
        @JvmField
        val COUNT: Preferences.Key<Long> = PreferencesKeys.longKey("fire-count")
        @JvmField
        val LAST_USED_DATE: Preferences.Key<String> = PreferencesKeys.stringKey("last-used-date")
    }
}
