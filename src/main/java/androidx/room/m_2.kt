/*
 * Function whose work is chosen by a. When a is 0, it forwards b and a SQLite statement to
 * RoomRawQuery.b. Any other value checks an ad unit against the engine's plugin registry,
 * returning null when the unit is allowed and a reason string when it is not.
 */
package androidx.room

import app.config2.AdGroupConfig
import app.config2.AdUnitConfig
import androidx.sqlite.SQLiteStatement
import engine.AdEngine

// Either runs a raw query binding or reports an ad unit that no plugin supports.
class m_2(@JvmField val b: Any, @JvmField val a: Int) : Function1<Any, Any?> {

    override fun invoke(any: Any): Any? {
        return when (a) {
            0 -> RoomRawQuery.b(
                b as Function1<Any, Any>,
                any as SQLiteStatement
            )
            else -> {
                val engine = b as AdEngine
                val pair = any as Pair<*, *>
                val group = pair.first as AdGroupConfig
                val unit = pair.second as AdUnitConfig
                return run {
                    // A platform with no registered plugin counts as supported, so a message is
                    // produced only when a plugin exists and rejects the format.
                    val legal = engine.pluginRegistry.findPlugin(unit.platform)?.supports(group.format, unit) ?: true
                    // Example: platform p, format f, type t, name n and id 42 give
                    // plugin_unsupported:p:f:t:n:42.
                    if (legal) null else "plugin_unsupported:" + unit.platform.value + ":" + group.format.value + ":" + unit.type.value + ":" + unit.name + ":" + unit.unitId
                }
            }
        }
    }
}
