/*
 * Wraps a single MMKV key string so metric keys can be passed around as typed values.
 */
package attribution

class MetricKey(val key: String)
