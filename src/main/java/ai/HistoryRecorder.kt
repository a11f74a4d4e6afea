/*
 * Adds an entry to the history table through the shared database's historyDao, but skips it when
 * it equals the title of the latest stored item.
 */
package ai

import com.nornezo.lorvetix.layer.data.core.ScanService
import app.data.entity.NoteBookItem
import java.sql.Date

object HistoryRecorder {

    val dataStore = ScanService.getInstance().database

    fun recordEntry(entry: String) {
        val noteBookItem1 = dataStore.historyDao.getLatest()
        val lastTitle = noteBookItem1?.title
        // Only back-to-back duplicates are skipped, so an older identical entry still gets a new
        // row.
        if (lastTitle != null && entry.equals(lastTitle)) {
            return
        }
        val noteBookItem = NoteBookItem(
            0,
            entry,
            Date(System.currentTimeMillis())
        )
        dataStore.historyDao.insert(noteBookItem)
    }
}
