package finder

import com.nornezo.lorvetix.layer.data.KV

/** The words searched in the app, newest first, kept in KV. */
object SearchHistory {
    private const val KEY = "search_internal_history"
    private const val MAX_WORDS = 20

    fun getAll(): List<String> {
        val stored = KV.getString(KEY, "")
        return if (stored.isNullOrEmpty()) emptyList() else stored.split("\n")
    }

    fun add(word: String) {
        val words = (listOf(word) + getAll().filter { it != word }).take(MAX_WORDS)
        KV.putString(KEY, words.joinToString("\n"))
    }

    fun clear() {
        KV.remove(KEY)
    }
}
