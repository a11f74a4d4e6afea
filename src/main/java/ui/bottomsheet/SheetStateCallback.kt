/*
 * Dismisses the sheet's dialog once the sheet reaches the hidden state. Sliding is ignored.
 */
package ui.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetStateCallback(
  val dialogFragment: MenuBottomSheetDialogFragment,
  val sheetDialog: BottomSheetDialog
) :
  BottomSheetBehavior.BottomSheetCallback() {
  override fun onStateChanged(bottomSheet: View, newState: Int) {
    // Dismissing the dialog also ends the owning dialog fragment.
    if (newState == BottomSheetBehavior.STATE_HIDDEN) sheetDialog.dismiss()
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
