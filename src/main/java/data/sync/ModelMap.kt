/*
 * Presents a BaseModel's data as a MutableMap keyed by String. Single-key reads and every write go
 * through rawGet and rawSet, while size, emptiness, containment and keys read data directly.
 * Removal and clearing pass null to rawSet instead of deleting entries from data themselves.
 */
package data.sync

public open class ModelMap<V>(
  parentModel: BaseModel? = null,
  parentProperty: String? = null,
) : BaseModel(parentModel, parentProperty), MutableMap<String, V> {

  final override fun clear() {
    data.keys.forEach { key -> rawSet(key, null) }
  }

  override fun containsKey(key: String): Boolean = data.containsKey(key)

  override fun containsValue(value: V): Boolean = data.containsValue(value)

  override fun isEmpty(): Boolean = data.isEmpty()

  override fun get(key: String): V? = rawGet(key, null) as V?

  override fun put(key: String, value: V): V? {
    rawSet(key, value)
    return value
  }

  final override fun putAll(from: Map<out String, V>) {
    from.forEach {(key, value) -> rawSet(key, value) }
  }

  override fun remove(key: String): V? {
    val value = rawGet(key, null)
    rawSet(key, null)
    return value as V?
  }

  override val size: Int
    get() = data.size

  /**
   * A new set is built on each read, so adding to or removing from it leaves data untouched.
   */
  override val entries: MutableSet<MutableMap.MutableEntry<String, V>>
    get() = data.entries.filterIsInstance<MutableMap.MutableEntry<String, V>>().toMutableSet()

  override val keys: MutableSet<String>
    get() = data.keys

  override val values: MutableCollection<V>
    get() = data.values.map { it as V }.toMutableList()
}
