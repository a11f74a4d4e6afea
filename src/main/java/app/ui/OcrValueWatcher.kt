/*
 * Keeps keyValue.value equal to the text of the field this watcher is attached to.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.nornezo.lorvetix.lib.ocr.OcrKeyValue

class OcrValueWatcher(val keyValue: OcrKeyValue) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Runs after every change, storing the whole current text; a null editable throws.
        keyValue.value = editable!!.toString()
    }
}
