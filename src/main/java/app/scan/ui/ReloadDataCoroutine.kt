/*
 * Replaces the main list's items in place with the given documents, then redraws the whole list
 * and updates the title. It touches views, so it must run on the main thread.
 */
package app.scan.ui

import app.data.entity.Document2
import kotlinx.coroutines.CoroutineScope

class ReloadDataCoroutine(
    private val fragment: MainFragment,
    private val documents: List<Document2>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.adapter
        val items = adapter.items
        items.clear()
        items.addAll(documents)
        adapter.notifyDataSetChanged()
        fragment.updateTitle()
    }
}
