/*
 * Handles a click in one of two roles picked by switch_id, casting first and second at click time
 * to the pair that role needs, so a mismatched pair fails with a ClassCastException only when
 * tapped. The search role either opens an entry at once or parks it on the activity and starts a
 * lock screen. The rewrite role reads the dialog's selected chip, saves its index, hands the style
 * to the callback and closes the dialog.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.util.text.StringDecoder
import com.nornezo.lorvetix.activity.search.SearchInternalActivity
import com.nornezo.lorvetix.layer.data.KV
import com.nornezo.lorvetix.lock.PatternLockActivity
import com.nornezo.lorvetix.lock.PinLockActivity
import com.nornezo.lib.util.MiscUtil
import app.callbacks.RewriteStyleCallback
import app.search.SearchEntry
import mindmap.ui.RewriteStyleDialog
import chat.data.RewriteStyles

// switch_id 0 opens a search result (asking for the lock first when needed); any other value applies the chosen rewrite style.
class ActionClickListener(val first: Any?, val second: Any?, val switch_id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (switch_id) {
            0 -> {
                val adapter = first as SearchResultAdapter
                val entry = second as SearchEntry
                val clickListener = adapter.clickListener
                // With no click listener on the adapter the tap does nothing beyond returning.
                if (clickListener != null) {
                    val searchInternalActivity = clickListener.owner as SearchInternalActivity
                    // The click is logged before the lock check, so locked and unlocked entries
                    // are both recorded.
                    MiscUtil.logClickEvent(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()))
                    if (entry.isLocked()) {
                        com.google.android.gms.measurement.internal.r1_2.a()
                        var mode: Int = com.google.android.gms.measurement.internal.r1_2.b()
                        // The entry is parked on the activity before either lock screen starts; a
                        // mode other than 1 or 2 leaves it parked with no screen started and the
                        // entry unopened.
                        searchInternalActivity.pendingEntry = entry
                        when (mode) {
                            1 -> {
                                val intent = Intent(searchInternalActivity, PatternLockActivity::class.java)
                                intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 2)
                                // Both lock screens are started with request code 1111 and the
                                // same extra value 2.
                                searchInternalActivity.startActivityForResult(intent, 1111)
                                return
                            }
                            2 -> {
                                val intent2 = Intent(searchInternalActivity, PinLockActivity::class.java)
                                intent2.putExtra(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), 2)
                                searchInternalActivity.startActivityForResult(intent2, 1111)
                            }
                        }
                    } else {
                        searchInternalActivity.openEntry(entry)
                    }
                }
                return
            }
        }
        val dialog = first as RewriteStyleDialog
        val callback = second as RewriteStyleCallback
        val dialog_chipAdapter = dialog.getChipAdapter()
        val selectedPosition = dialog_chipAdapter.selectedPosition
        val rewriteStyle = RewriteStyles.getStyles.get(selectedPosition)
        val iterator = RewriteStyles.getStyles.iterator()
        // The stored index is the first position whose style equals the chosen one, so with
        // duplicates it can be lower than selectedPosition, e.g. styles A, B, A with position 2
        // stores 0; -1 means no match.
        var i2 = 0
        while (true) {
            if (!iterator.hasNext()) {
                i2 = -1
                break
            }
            if (rewriteStyle == iterator.next()) break
            i2++
        }
        // The index is saved before the callback runs, and the dialog is dismissed last.
        KV.putInt(StringDecoder.xorDecode(byteArrayOf(), byteArrayOf()), i2)
        callback.invoke(rewriteStyle)
        dialog.dismiss()
    }
}
