/*
 * Runnable that deletes one PageSize from both the adapter's list and the page sizes held by
 * ScanService, saves the shortened ScanService list as JSON in KV, then selects the first
 * remaining row and refreshes the adapter.
 */
package app.ui

import json.JsonSerializer
import app.util.text.StringDecoder
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.layer.data.core.PageSize
import com.nornezo.lorvetix.layer.data.core.ScanService

internal class RemoveScanTask (
    val position: Int,
    val item: PageSize,
    val adapter: PageSizeAdapter

) : Runnable {

    override fun run() {

        val currentSelectedIndex = adapter.selectedIndex

        // If the row being removed is the selected one, the selection is cleared to -1, and it
        // stays -1 when no rows remain afterwards.
        if (currentSelectedIndex == position) {
            adapter.selectedIndex = -1
        }

        val scanPages = ScanService.getInstance().getPageSizes()
        // Entries are matched by name, not by identity, and only the first match is removed. When
        // no entry has that name, KV is not written.
        val removeIndex = scanPages.indexOfFirst { it.name == item.name }
        if (removeIndex >= 0) {
            scanPages.removeAt(removeIndex)
            val json = JsonSerializer.toJson(scanPages)
            KV.putString(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), json)
        }

        adapter.items.remove(item)

        // Whenever rows remain, the selection moves to index 0 and ScanService is told that row's
        // name, so both sides point at the same page size.
        if (adapter.items.size > 0) {
            adapter.selectedIndex = 0
            ScanService.getInstance().selectPageSize(adapter.items[adapter.selectedIndex].name)
        }

        adapter.notifyDataSetChanged()

    }
}
