/*
 * Keeps a counter item's count in step with its edit field. A non-negative integer typed while the
 * field is pressed is written to the item. Empty, non-numeric or negative text is replaced by the
 * item's stored count.
 */
package ai.ui.list

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.nornezo.lorvetix.ai.service.AiCounterResultItem

class CountTextWatcher(val holder: CounterResultAdapter.CounterViewHolder, val item: AiCounterResultItem): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text that changes while the field is not pressed never updates the count. This includes
        // the restore in afterTextChanged.
        if (!holder.countEdit.isPressed) {
            return
        }
        val iText = s.toString()
        val i = iText.toIntOrNull()
        if (TextUtils.isEmpty(iText) || i == null || i < 0) {
            return
        }
        item.count = i
    }

    override fun afterTextChanged(s: Editable) {
        val iText = s.toString()
        val i = iText.toIntOrNull()
        // Text such as "" or "-3" fails this check, so the last valid count is put back.
        if (TextUtils.isEmpty(iText) || i == null || i < 0) {
            holder.countEdit.setText(item.count.toString())
        }
    }
}
