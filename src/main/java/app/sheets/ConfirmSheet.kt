package app.sheets

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A confirmation sheet: its OK button submits (runs the action) and closes it. */
class ConfirmSheet(context: Context, private val action: Runnable) : BottomSheetDialog(context) {
    fun submit() {
        action.run()
        dismiss()
    }
}
